/*
 * A plain holder for a LinkedIn name, email, picture and token, made Parcelable so it can travel
 * back in an Intent result.
 */
package com.bi.cozer.upn.model.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The LinkedIn identity LinkedInActivity hands back to the login screen.
 */
public class LinkedIn implements Parcelable {

    public String name;
    public String email;
    public String image;
    public String token;

    public LinkedIn() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; a change to one side must be
     * made to the other.
     */
    protected LinkedIn(Parcel in) {
        this.name = in.readString();
        this.email = in.readString();
        this.image = in.readString();
        this.token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.image);
        dest.writeString(this.token);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<LinkedIn> CREATOR = new Creator<LinkedIn>() {
        @Override
        public LinkedIn createFromParcel(Parcel source) {
            return new LinkedIn(source);
        }

        @Override
        public LinkedIn[] newArray(int size) {
            return new LinkedIn[size];
        }
    };
}
