package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import rx.functions.Action1;

/**
 * A consultant specialty, also a checkable filter item. Two specialties are equal when their ids
 * are; the checked flag travels with the parcel, the listener does not.
 */
public class Specialty implements Parcelable {
    public static final Creator<Specialty> CREATOR = new JsonCreator<>(Specialty.class);

    private int id;
    private String title, description;
    private boolean checked;
    private transient Action1<Boolean> checkedListener;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Stores the flag and tells the listener, if any. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checkedListener != null) {
            checkedListener.call(checked);
        }
    }

    public void setCheckedListener(Action1<Boolean> checkedListener) {
        this.checkedListener = checkedListener;
    }

    @Override public boolean equals(Object o) {
        return o instanceof Specialty && ((Specialty) o).id == id;
    }

    @Override public int hashCode() {
        return id;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(this, dest);
    }
}
