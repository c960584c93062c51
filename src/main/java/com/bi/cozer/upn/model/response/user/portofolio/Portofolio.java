/*
 * Holds one portfolio project: id, project name, link, description, start and end dates, a current
 * flag and a visibility flag. writeToParcel writes the fields, and the protected constructor
 * behind CREATOR reads them back in the same order: six strings, then two ints. The link and the
 * dates are passed through as given, with no format check.
 */
package com.bi.cozer.upn.model.response.user.portofolio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Portfolio project of a user; passed as the "portofolio" extra.
 */
public class Portofolio implements Parcelable {

    private String id;
    private String project_name;
    private String link;
    private String description;
    private String start_date;
    private String end_date;
    /**
     * is_current is an int rather than a boolean, so any value from the response passes through
     * the parcel unchanged.
     */
    private int is_current;
    private int is_allowed_to_public;

    public Portofolio() {
    }

    public String getId() {
        return id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getIs_current() {
        return is_current;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    /**
     * Must mirror writeToParcel one for one. Swapping two string reads on only one side is not
     * detected: the two values are simply exchanged, so the link would land in project_name, for
     * instance.
     */
    protected Portofolio(Parcel in) {
        this.id = in.readString();
        this.project_name = in.readString();
        this.link = in.readString();
        this.description = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.is_current = in.readInt();
        this.is_allowed_to_public = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.project_name);
        dest.writeString(this.link);
        dest.writeString(this.description);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeInt(this.is_current);
        dest.writeInt(this.is_allowed_to_public);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Portofolio> CREATOR = new Creator<Portofolio>() {
        @Override
        public Portofolio createFromParcel(Parcel source) {
            return new Portofolio(source);
        }

        @Override
        public Portofolio[] newArray(int size) {
            return new Portofolio[size];
        }
    };
}
