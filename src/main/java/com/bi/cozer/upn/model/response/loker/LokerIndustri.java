/*
 * Holds a job posting's industry id and name and flattens them into a Parcel, id first and then
 * name; the protected constructor reached through CREATOR reads them back in that same order.
 */
package com.bi.cozer.upn.model.response.loker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Industry of a job posting, carried in its Parcel.
 */
public class LokerIndustri implements Parcelable {

    private String id;
    private String name;

    public LokerIndustri() {
    }

    /**
     * Sets only the name, so id stays null; writeString and readString carry that null through a
     * Parcel round trip unchanged.
     */
    public LokerIndustri(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    protected LokerIndustri(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by this exact name when a Parcel holding this type is read back.
     */
    public static final Creator<LokerIndustri> CREATOR = new Creator<LokerIndustri>() {
        @Override
        public LokerIndustri createFromParcel(Parcel source) {
            return new LokerIndustri(source);
        }

        @Override
        public LokerIndustri[] newArray(int size) {
            return new LokerIndustri[size];
        }
    };
}
