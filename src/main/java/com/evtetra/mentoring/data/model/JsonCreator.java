package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.zelory.benih.util.Bson;

import java.lang.reflect.Array;

/**
 * Parcels a model as its JSON, so the models need no field-by-field parcel code. Transient fields
 * (listeners, progress) are not carried.
 */
final class JsonCreator<T> implements Parcelable.Creator<T> {
    private final Class<T> type;

    JsonCreator(Class<T> type) {
        this.type = type;
    }

    static void write(Object model, Parcel dest) {
        dest.writeString(Bson.pluck().getParser().toJson(model));
    }

    @Override public T createFromParcel(Parcel in) {
        return Bson.pluck().getParser().fromJson(in.readString(), type);
    }

    @SuppressWarnings("unchecked") @Override public T[] newArray(int size) {
        return (T[]) Array.newInstance(type, size);
    }
}
