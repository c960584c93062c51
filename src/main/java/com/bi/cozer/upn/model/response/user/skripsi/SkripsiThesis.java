/*
 * Holds one thesis entry: id, title, description and a visibility int. The protected constructor
 * behind CREATOR reads three strings and then the int, in the order writeToParcel writes them, so
 * any new field must be added at the same position on both sides.
 */
package com.bi.cozer.upn.model.response.user.skripsi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Thesis of a user; passed as the "skripsi" extra.
 */
public class SkripsiThesis implements Parcelable {

    private String id;
    private String title;
    private String description;
    private int is_allowed_to_public;

    public SkripsiThesis() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    /**
     * A null title or description written by writeString reads back as null, not as an empty
     * string.
     */
    protected SkripsiThesis(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.is_allowed_to_public = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.is_allowed_to_public);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SkripsiThesis> CREATOR = new Creator<SkripsiThesis>() {
        @Override
        public SkripsiThesis createFromParcel(Parcel source) {
            return new SkripsiThesis(source);
        }

        @Override
        public SkripsiThesis[] newArray(int size) {
            return new SkripsiThesis[size];
        }
    };
}
