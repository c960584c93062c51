/*
 * Holds a job posting's source id and text. They are written to a Parcel as id and then source,
 * and the protected constructor reached through CREATOR reads them back in that same order.
 */
package com.bi.cozer.upn.model.response.loker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Source of a job posting, carried in its Parcel.
 */
public class LokerSource implements Parcelable {

    private String id;
    private String source;

    /**
     * Leaves both fields null; the getters then return null, and a Parcel round trip keeps them
     * null.
     */
    public LokerSource() {
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    protected LokerSource(Parcel in) {
        this.id = in.readString();
        this.source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LokerSource> CREATOR = new Creator<LokerSource>() {
        @Override
        public LokerSource createFromParcel(Parcel source) {
            return new LokerSource(source);
        }

        @Override
        public LokerSource[] newArray(int size) {
            return new LokerSource[size];
        }
    };
}
