/*
 * Holds the posting user's id, name and image and flattens them into a Parcel in that order.
 * CREATOR calls the protected constructor, which reads the three strings back in the same order.
 * Any new field must therefore be added at the same position in both methods.
 */
package com.bi.cozer.upn.model.response.loker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User who posted a job, carried in its Parcel.
 */
public class LokerUser implements Parcelable {

    private String id;
    private String name;
    private String image;

    public LokerUser() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    protected LokerUser(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
    }

    @Override
    public int describeContents() {
        // 0: the flattened form holds no file descriptors.
        return 0;
    }

    public static final Creator<LokerUser> CREATOR = new Creator<LokerUser>() {
        @Override
        public LokerUser createFromParcel(Parcel source) {
            return new LokerUser(source);
        }

        @Override
        public LokerUser[] newArray(int size) {
            return new LokerUser[size];
        }
    };
}
