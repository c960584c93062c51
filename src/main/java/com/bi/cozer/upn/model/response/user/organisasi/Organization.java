/*
 * Holds one organisation membership: uuid, organisation name, role, description, start and end
 * dates as strings, and a visibility int. The protected constructor, reached through CREATOR,
 * reads the seven fields in exactly the order writeToParcel writes them: six strings, then one
 * int. Dates stay as text, with no parsing and no check that the end follows the start.
 */
package com.bi.cozer.upn.model.response.user.organisasi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Organisation a user belongs to; passed under Organization.class.getSimpleName().
 */
public class Organization implements Parcelable {

    private String uuid;
    private String organization_name;
    private String as_role;
    private String description;
    private String start_date;
    private String end_date;
    private int is_allowed_to_public;

    public Organization() {
    }

    public String getUuid() {
        return uuid;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public String getAs_role() {
        return as_role;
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

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    /**
     * A Parcel has no field names, so each read takes the next value in turn; a null string
     * written by writeToParcel reads back as null.
     */
    protected Organization(Parcel in) {
        this.uuid = in.readString();
        this.organization_name = in.readString();
        this.as_role = in.readString();
        this.description = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.is_allowed_to_public = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.organization_name);
        dest.writeString(this.as_role);
        dest.writeString(this.description);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        // The int goes last, and writing it earlier without moving its read would shift every
        // string that follows it.
        dest.writeInt(this.is_allowed_to_public);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Organization> CREATOR = new Creator<Organization>() {
        @Override
        public Organization createFromParcel(Parcel source) {
            return new Organization(source);
        }

        @Override
        public Organization[] newArray(int size) {
            return new Organization[size];
        }
    };
}
