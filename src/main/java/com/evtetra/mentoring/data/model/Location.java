/*
 * Models a city entry that can be ticked in a list: setChecked stores the flag and calls the
 * listener at once, so a view bound through setCheckedListener follows every change made in code.
 * The listener is transient, so a parcelled or parsed copy keeps its name, coordinates and checked
 * flag but has no listener until one is set again. Equality and hash use only the name, so two
 * entries with the same name and different coordinates count as one in a Set or a list lookup.
 */
package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import rx.functions.Action1;

/**
 * A city with its coordinates, also a checkable list item. Two locations are equal when their
 * names are.
 */
public class Location implements Parcelable {
    public static final Creator<Location> CREATOR = new JsonCreator<>(Location.class);

    private String name;
    private double latitude, longitude;
    private boolean checked;
    private transient Action1<Boolean> checkedListener;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    /**
     * Overloads equals rather than overriding it: an argument typed as Location binds here at
     * compile time, and equals(Object) forwards to it. A null name on this side gives false for
     * any argument.
     */
    public boolean equals(Location other) {
        return other != null && name != null && name.equals(other.name);
    }

    @Override public boolean equals(Object other) {
        return other instanceof Location && equals((Location) other);
    }

    /**
     * Same name gives the same hash, matching equals; a null name hashes to 0.
     */
    @Override public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(this, dest);
    }
}
