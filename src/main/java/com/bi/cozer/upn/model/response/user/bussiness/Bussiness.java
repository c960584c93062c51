/*
 * Holds one business entry of a user profile and carries it between screens as a Parcelable. The
 * entry covers company, industry, location, description, a date range, three int flags and an
 * attachment list. writeToParcel flattens the fields into a Parcel, and the protected constructor,
 * reached through CREATOR, reads them back in the same order. The two lists of calls must
 * therefore stay aligned field by field. Dates stay plain strings and flags stay ints, so no
 * parsing or checking happens here.
 */
package com.bi.cozer.upn.model.response.user.bussiness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Business a user runs; passed as the "bussiness" extra.
 */
public class Bussiness implements Parcelable {

    private String uuid;
    private int company_id;
    private String company_name;
    private int industry_id;
    private String location;
    private String description;
    private String start_date;
    private String end_date;
    /**
     * The three flags are written and read with writeInt and readInt, so whatever number arrives
     * passes through unchanged.
     */
    private int is_current;
    private int is_active;
    private int is_allowed_to_public;
    /**
     * May be null; a null list written with writeStringList comes back from createStringArrayList
     * as null, not as an empty list.
     */
    private List<String> attachment;

    public Bussiness() {
    }

    public String getUuid() {
        return uuid;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public String getLocation() {
        return location;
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

    public int getIs_active() {
        return is_active;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    public List<String> getAttachment() {
        return attachment;
    }

    /**
     * A Parcel carries no field names, so each read must match the type that writeToParcel wrote
     * at the same position. The order is uuid, company_id, company_name, industry_id, location,
     * description, start_date, end_date, the three flags, then the attachments.
     */
    protected Bussiness(Parcel in) {
        this.uuid = in.readString();
        this.company_id = in.readInt();
        this.company_name = in.readString();
        this.industry_id = in.readInt();
        this.location = in.readString();
        this.description = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.is_current = in.readInt();
        this.is_active = in.readInt();
        this.is_allowed_to_public = in.readInt();
        // createStringArrayList builds a new list from the parcel, so the rebuilt object does not
        // share the sender's list.
        this.attachment = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeInt(this.company_id);
        dest.writeString(this.company_name);
        dest.writeInt(this.industry_id);
        dest.writeString(this.location);
        dest.writeString(this.description);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeInt(this.is_current);
        dest.writeInt(this.is_active);
        dest.writeInt(this.is_allowed_to_public);
        dest.writeStringList(this.attachment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Bussiness> CREATOR = new Creator<Bussiness>() {
        @Override
        public Bussiness createFromParcel(Parcel source) {
            return new Bussiness(source);
        }

        @Override
        public Bussiness[] newArray(int size) {
            return new Bussiness[size];
        }
    };
}
