/*
 * Holds a user's full profile and flattens it into a Parcel. writeToParcel writes 29 values in
 * declaration order (27 strings, two ints and the education list), and the protected constructor
 * reached through CREATOR reads them back in that same order. Five setters change id, name, image,
 * major and generation on an existing instance; every other field is only read after it is filled.
 */
package com.bi.cozer.upn.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.response.user.education.UserEducation;

import java.util.List;

/**
 * A user's profile; passed between screens as the "user" extra and kept in Preferences.
 */
public class UserProfile implements Parcelable {

    private String id;
    private String uuid;
    private String name;
    private String email;
    private String image;
    private String image_cover;
    private String image_university;
    private String first_title;
    private String last_title;
    private String nim;
    private String university;
    /**
     * An int, unlike the university name and the faculty and major fields, so a missing id reads
     * as 0.
     */
    private int university_id;
    private String faculty;
    private String major;
    /**
     * generation, year_entry, year_graduated and date_of_birth are all held as text, not as
     * numbers or dates.
     */
    private String generation;
    private String year_entry;
    private String year_graduated;
    private String how_are_you_now;
    private String job;
    private String location;
    private String place_of_birth;
    private String date_of_birth;
    private String gender;
    private String address;
    private String phone;
    private String blood_type;
    /**
     * Points are held as text, so any arithmetic needs parsing first.
     */
    private String poin;
    /**
     * Held as an int rather than a boolean; the class attaches no meaning to particular values,
     * and an unset value is 0.
     */
    private int isVerified;
    /**
     * Nested education entries; writeTypedList flattens each one with its own Parcelable code.
     */
    private List<UserEducation> education;

    public UserProfile() {
    }

    public String getId() {
        return id;
    }

    /**
     * The setters change this instance only; a copy already written to a Parcel keeps the old
     * values.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public String getImage_university() {
        return image_university;
    }

    public String getFirst_title() {
        return first_title;
    }

    public String getLast_title() {
        return last_title;
    }

    public String getNim() {
        return nim;
    }

    public String getUniversity() {
        return university;
    }

    public int getUniversity_id() {
        return university_id;
    }

    public String getFaculty() {
        return faculty;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getGeneration() {
        return generation;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    public String getYear_entry() {
        return year_entry;
    }

    public String getYear_graduated() {
        return year_graduated;
    }

    public String getHow_are_you_now() {
        return how_are_you_now;
    }

    public String getJob() {
        return job;
    }

    public String getLocation() {
        return location;
    }

    public String getPlace_of_birth() {
        return place_of_birth;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public String getPoin() {
        return poin;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public List<UserEducation> getEducation() {
        return education;
    }

    /**
     * Reads in exactly the order writeToParcel writes. With 29 values, inserting a field in one
     * method but not at the same position in the other shifts every later value. For example, a
     * string would then be read where university_id's int was written.
     */
    protected UserProfile(Parcel in) {
        this.id = in.readString();
        this.uuid = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.image = in.readString();
        this.image_cover = in.readString();
        this.image_university = in.readString();
        this.first_title = in.readString();
        this.last_title = in.readString();
        this.nim = in.readString();
        this.university = in.readString();
        // readInt pairs with the writeInt of university_id; reading a string here would misalign
        // every value after it.
        this.university_id = in.readInt();
        this.faculty = in.readString();
        this.major = in.readString();
        this.generation = in.readString();
        this.year_entry = in.readString();
        this.year_graduated = in.readString();
        this.how_are_you_now = in.readString();
        this.job = in.readString();
        this.location = in.readString();
        this.place_of_birth = in.readString();
        this.date_of_birth = in.readString();
        this.gender = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.blood_type = in.readString();
        this.poin = in.readString();
        this.isVerified = in.readInt();
        // Rebuilt with UserEducation.CREATOR; a null list written by writeTypedList reads back as
        // null, not empty.
        this.education = in.createTypedArrayList(UserEducation.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.image);
        dest.writeString(this.image_cover);
        dest.writeString(this.image_university);
        dest.writeString(this.first_title);
        dest.writeString(this.last_title);
        dest.writeString(this.nim);
        dest.writeString(this.university);
        dest.writeInt(this.university_id);
        dest.writeString(this.faculty);
        dest.writeString(this.major);
        dest.writeString(this.generation);
        dest.writeString(this.year_entry);
        dest.writeString(this.year_graduated);
        dest.writeString(this.how_are_you_now);
        dest.writeString(this.job);
        dest.writeString(this.location);
        dest.writeString(this.place_of_birth);
        dest.writeString(this.date_of_birth);
        dest.writeString(this.gender);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeString(this.blood_type);
        dest.writeString(this.poin);
        dest.writeInt(this.isVerified);
        // writeTypedList stores element contents without class names, which is why the reading
        // side must name UserEducation.CREATOR explicitly.
        dest.writeTypedList(this.education);
    }

    @Override
    public int describeContents() {
        // 0: the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Found by its exact name when Android rebuilds a UserProfile from a Parcel, including when it
     * was passed as an extra.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
