/*
 * Holds the consultant of a log entry as parsed from JSON, and every field has only a getter, so a
 * Callee changes only by parsing new JSON. Parcels carry it as one JSON string through
 * JsonCreator, the nested specialty included.
 */
package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The consultant on the other side of a consultation log entry.
 */
public class Callee implements Parcelable {
    public static final Creator<Callee> CREATOR = new JsonCreator<>(Callee.class);

    private int id;
    private String name, email, image, gender, city, sdkEmail;
    private double rate;
    private boolean available;
    /**
     * Parsed and parcelled together with the callee; its checked flag goes with it, its transient
     * listener does not.
     */
    private Specialty specialty;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getSdkEmail() {
        return sdkEmail;
    }

    public double getRate() {
        return rate;
    }

    public boolean isAvailable() {
        return available;
    }

    public Specialty getSpecialty() {
        return specialty;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(this, dest);
    }
}
