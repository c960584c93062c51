/*
 * Holds one award entry of a user profile and moves it between screens as a Parcelable. The entry
 * has an id, name, title, appreciator, description and a list of attachment strings. writeToParcel
 * and the protected constructor used by CREATOR must process the six fields in the same order,
 * with matching string or list calls.
 */
package com.bi.cozer.upn.model.response.user.certificate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Award a user received; passed as the "certificate" extra.
 */
public class Certificate implements Parcelable {

    private String id;
    private String name;
    private String title;
    private String appreciator;
    private String description;
    private List<String> attachment;

    public Certificate() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAppreciator() {
        return appreciator;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getAttachment() {
        return attachment;
    }

    /**
     * All five scalar fields are strings, so a missing value stays null through the round trip
     * instead of turning into a default.
     */
    protected Certificate(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.appreciator = in.readString();
        this.description = in.readString();
        // Attachments come last; createStringArrayList returns a new list, or null if a null list
        // was written.
        this.attachment = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.appreciator);
        dest.writeString(this.description);
        dest.writeStringList(this.attachment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Certificate> CREATOR = new Creator<Certificate>() {
        @Override
        public Certificate createFromParcel(Parcel source) {
            return new Certificate(source);
        }

        @Override
        public Certificate[] newArray(int size) {
            return new Certificate[size];
        }
    };
}
