/*
 * Holds one work experience entry: company, logo, industry, job position, work description, the
 * work_since and work_until ints, and a visibility flag. Ids and the two work values are ints,
 * while names and text are strings. The getters expose them read-only. Parcelling is done by
 * writeToParcel and the protected constructor behind CREATOR, which must keep the same field order
 * and the same types.
 */
package com.bi.cozer.upn.model.response.user.experience;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Work experience of a user; passed as the "experience" extra.
 */
public class UserExperience implements Parcelable {

    private String uuid;
    private int company_id;
    private String company_name;
    private String logo;
    private int industry_id;
    private String industry_name;
    private int job_position_id;
    private String job_position_name;
    private String description_of_work;
    /**
     * Stored as an int and parcelled with writeInt; no range check is made here.
     */
    private int work_since;
    /**
     * 0 means the user still works there.
     */
    private int work_until;
    private int is_allowed_to_public;

    public UserExperience() {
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

    public String getLogo() {
        return logo;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public int getJob_position_id() {
        return job_position_id;
    }

    public String getJob_position_name() {
        return job_position_name;
    }

    public String getDescription_of_work() {
        return description_of_work;
    }

    public int getWork_since() {
        return work_since;
    }

    /**
     * Returns the raw value, so a caller must test for 0 itself to tell a current job from a
     * finished one.
     */
    public int getWork_until() {
        return work_until;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    /**
     * Reads twelve fields in writeToParcel's order: uuid, company_id, company_name, logo,
     * industry_id, industry_name, job_position_id, job_position_name, description_of_work,
     * work_since, work_until, is_allowed_to_public. Adding a field in only one of the two methods
     * makes every following read take the wrong slot.
     */
    protected UserExperience(Parcel in) {
        this.uuid = in.readString();
        this.company_id = in.readInt();
        this.company_name = in.readString();
        this.logo = in.readString();
        this.industry_id = in.readInt();
        this.industry_name = in.readString();
        this.job_position_id = in.readInt();
        this.job_position_name = in.readString();
        this.description_of_work = in.readString();
        this.work_since = in.readInt();
        // An int 0 written here reads back as 0, so the still-working meaning survives the parcel.
        this.work_until = in.readInt();
        this.is_allowed_to_public = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeInt(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.logo);
        dest.writeInt(this.industry_id);
        dest.writeString(this.industry_name);
        dest.writeInt(this.job_position_id);
        dest.writeString(this.job_position_name);
        dest.writeString(this.description_of_work);
        dest.writeInt(this.work_since);
        dest.writeInt(this.work_until);
        dest.writeInt(this.is_allowed_to_public);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserExperience> CREATOR = new Creator<UserExperience>() {
        @Override
        public UserExperience createFromParcel(Parcel source) {
            return new UserExperience(source);
        }

        @Override
        public UserExperience[] newArray(int size) {
            return new UserExperience[size];
        }
    };
}
