/*
 * Holds a consultant's full profile as parsed from JSON. Every field, including the nested
 * country, languages and specialties, has only a getter, so a Consultant changes only by parsing
 * new JSON. Parcels move the whole profile, lists included, as one JSON string through
 * JsonCreator.
 */
package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A consultant (mentor) with the profile the consultation screens show. rate is per minute;
 * sdkEmail is the consultant's chat SDK account.
 */
public class Consultant implements Parcelable {
    public static final Creator<Consultant> CREATOR = new JsonCreator<>(Consultant.class);

    private int id, age;
    /**
     * rateInString is the text the JSON supplies for the rate; nothing here derives it from the
     * numeric rate or checks that the two agree.
     */
    private String fullname, email, image, gender, city, sdkEmail, rateInString;
    private String teachingExp, qualification, passion, testimony, grade, summaryBiography;
    private double rate, currentRating;
    /**
     * freePrechat is this consultant's own flag, separate from the one LocalDataManager stores
     * under the same name.
     */
    private boolean available, freePrechat;
    private Country country;
    /**
     * Null rather than empty when the JSON has no languages key, because the parser fills a list
     * field only from a key that is present; code that loops over it has to allow for null.
     */
    private List<Language> languages;
    /**
     * Each Specialty keeps its checked flag through a parcel but loses its transient listener, so
     * a consultant received from a parcel has specialties with no listeners attached.
     */
    private List<Specialty> specialties;

    public int getId() {
        return id;
    }

    public int getAge() {
        return age;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getSdkEmail() {
        return sdkEmail;
    }

    public String getRateInString() {
        return rateInString;
    }

    public String getTeachingExp() {
        return teachingExp;
    }

    public String getQualification() {
        return qualification;
    }

    public String getPassion() {
        return passion;
    }

    public String getTestimony() {
        return testimony;
    }

    public String getGrade() {
        return grade;
    }

    public String getSummaryBiography() {
        return summaryBiography;
    }

    public double getRate() {
        return rate;
    }

    public double getCurrentRating() {
        return currentRating;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isFreePrechat() {
        return freePrechat;
    }

    public Country getCountry() {
        return country;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public List<Specialty> getSpecialties() {
        return specialties;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(this, dest);
    }

    /**
     * The consultant's nationality.
     */
    public static class Country {
        /**
         * Only the name is read from the nested country object; the parser ignores any other keys
         * in it.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
