/*
 * Holds a single name string and carries it through a Parcel. HobbyModel and Score embed it with
 * writeParcelable. Its writeToParcel and protected constructor must therefore read exactly what
 * they write, or the fields that follow it in those parents are read from the wrong place.
 */
package com.bi.cozer.upn.model.response.user.minat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named item of a profile entry (interest, hobby, related institution).
 */
public class Minat implements Parcelable {

    private String name;

    public Minat() {
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the one string that writeToParcel writes; a null name stays null.
     */
    protected Minat(Parcel in) {
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Minat> CREATOR = new Creator<Minat>() {
        @Override
        public Minat createFromParcel(Parcel source) {
            return new Minat(source);
        }

        @Override
        public Minat[] newArray(int size) {
            return new Minat[size];
        }
    };
}
