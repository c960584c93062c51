/*
 * Holds one education record, with ids and names for university, faculty and major, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes all eighteen fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order, each with the
 * matching read call. CREATOR is how the platform rebuilds single objects and arrays from a
 * Parcel. Any field that is added, removed or retyped must change both methods the same way, or
 * every later field is read from the wrong position.
 */
package com.bi.cozer.upn.model.response.user.education;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEducation implements Parcelable {

    private String uuid;
    /**
     * Flags such as is_current, is_allowed_to_public and is_default are ints rather than booleans,
     * so they go through writeInt and readInt like the ids.
     */
    private int is_current;
    private int degree_id;
    private String status_education;
    private String description;
    private int year_entry;
    private int year_graduated;
    /**
     * nim is a String here, while PostUserEducation keeps it as an int, so leading zeros survive
     * in this class.
     */
    private String nim;
    private String IPK;
    private String logo;
    private String major_name;
    private int major_id;
    private String university_name;
    private int university_id;
    private int is_allowed_to_public;
    private String faculty_name;
    private int faculty_id;
    private int is_default;

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(int university_id) {
        this.university_id = university_id;
    }

    public int getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(int faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getIs_current() {
        return is_current;
    }

    public void setIs_current(int is_current) {
        this.is_current = is_current;
    }

    public int getDegree_id() {
        return degree_id;
    }

    public void setDegree_id(int degree_id) {
        this.degree_id = degree_id;
    }

    public String getStatus_education() {
        return status_education;
    }

    public void setStatus_education(String status_education) {
        this.status_education = status_education;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getYear_entry() {
        return year_entry;
    }

    public void setYear_entry(int year_entry) {
        this.year_entry = year_entry;
    }

    public int getYear_graduated() {
        return year_graduated;
    }

    public void setYear_graduated(int year_graduated) {
        this.year_graduated = year_graduated;
    }

    public String getNim() {
        return nim;
    }

    public void setNim(String nim) {
        this.nim = nim;
    }

    public String getIPK() {
        return IPK;
    }

    public void setIPK(String IPK) {
        this.IPK = IPK;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public int getMajor_id() {
        return major_id;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public String getUniversity_name() {
        return university_name;
    }

    public void setUniversity_name(String university_name) {
        this.university_name = university_name;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    public void setIs_allowed_to_public(int is_allowed_to_public) {
        this.is_allowed_to_public = is_allowed_to_public;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; the object holds only Strings and ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset text fields come back as null; ints come back as
        // their value, or 0 if never set.
        dest.writeString(this.uuid);
        dest.writeInt(this.is_current);
        dest.writeInt(this.degree_id);
        dest.writeString(this.status_education);
        dest.writeString(this.description);
        dest.writeInt(this.year_entry);
        dest.writeInt(this.year_graduated);
        dest.writeString(this.nim);
        dest.writeString(this.IPK);
        dest.writeString(this.logo);
        dest.writeString(this.major_name);
        dest.writeInt(this.major_id);
        dest.writeString(this.university_name);
        dest.writeInt(this.university_id);
        dest.writeInt(this.is_allowed_to_public);
        dest.writeString(this.faculty_name);
        dest.writeInt(this.faculty_id);
        dest.writeInt(this.is_default);
    }

    /**
     * Leaves every field at its default, so a record built this way is filled only through the
     * setters.
     */
    public UserEducation() {
    }

    protected UserEducation(Parcel in) {
        // Reads must match writeToParcel step for step, because a Parcel stores no field names.
        // For example, swapping the is_current and degree_id reads below would silently exchange
        // their values rather than fail.
        this.uuid = in.readString();
        this.is_current = in.readInt();
        this.degree_id = in.readInt();
        this.status_education = in.readString();
        this.description = in.readString();
        this.year_entry = in.readInt();
        this.year_graduated = in.readInt();
        this.nim = in.readString();
        this.IPK = in.readString();
        this.logo = in.readString();
        this.major_name = in.readString();
        this.major_id = in.readInt();
        this.university_name = in.readString();
        this.university_id = in.readInt();
        this.is_allowed_to_public = in.readInt();
        this.faculty_name = in.readString();
        this.faculty_id = in.readInt();
        this.is_default = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<UserEducation> CREATOR = new Creator<UserEducation>() {
        @Override
        public UserEducation createFromParcel(Parcel source) {
            return new UserEducation(source);
        }

        @Override
        public UserEducation[] newArray(int size) {
            return new UserEducation[size];
        }
    };
}
