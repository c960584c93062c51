/*
 * Describes one company for the directory and passes it between screens as a Parcelable, together
 * with its nested Industry. The Parcel constructor reads the ten fields in exactly the order
 * writeToParcel writes them: an int, five strings, three ints, then the industry. Each CREATOR
 * rebuilds its type from a Parcel. Industry's name may arrive under either of two JSON keys, and
 * Gson maps both onto one field.
 */
package com.bi.cozer.upn.model.response.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Company directory entry; passed to CompanyActivity as the "company" extra.
 */
public class Company implements Parcelable {

    private int id;
    private String company_name;
    private String logo;
    private String address;
    private String city;
    private String profile;
    /**
     * The counts are plain ints with no range check. A Company built with the empty constructor
     * holds zero here.
     */
    private int total_alumni;
    private int total_employee;
    /**
     * Founding year as a number; it is 0 when never set.
     */
    private int year_founded;
    private Industry industry;

    public Company() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getProfile() {
        return profile;
    }

    public int getTotal_alumni() {
        return total_alumni;
    }

    public int getTotal_employee() {
        return total_employee;
    }

    public void setTotal_employee(int total_employee) {
        this.total_employee = total_employee;
    }

    public int getYear_founded() {
        return year_founded;
    }

    public Industry getIndustry() {
        return industry;
    }

    public void setIndustry(Industry industry) {
        this.industry = industry;
    }

    /**
     * Must mirror writeToParcel. Swapping two reads of the same type, such as total_alumni and
     * total_employee, silently swaps their values, and a type mismatch shifts every later field.
     */
    protected Company(Parcel in) {
        this.id = in.readInt();
        this.company_name = in.readString();
        this.logo = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.profile = in.readString();
        this.total_alumni = in.readInt();
        this.total_employee = in.readInt();
        this.year_founded = in.readInt();
        // readParcelable returns null when writeParcelable was given a null industry, so a company
        // without an industry still has none after the round trip.
        this.industry = in.readParcelable(Industry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.company_name);
        dest.writeString(this.logo);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.profile);
        dest.writeInt(this.total_alumni);
        dest.writeInt(this.total_employee);
        dest.writeInt(this.year_founded);
        dest.writeParcelable(this.industry, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    /**
     * Industry of a company (a business's industry, found in the same search, names it "name").
     */
    public static class Industry implements Parcelable {

        /**
         * Gson fills this field from "industry_name" or, when that key is absent, from "name". If
         * both keys appear, the one read last wins.
         */
        @SerializedName(value = "industry_name", alternate = "name")
        private String industry_name;

        public Industry() {
        }

        public String getIndustry_name() {
            return industry_name;
        }

        /**
         * Reads the single string that writeToParcel writes. Company's readParcelable reaches this
         * constructor through the CREATOR below, located by the class name stored with the object.
         */
        protected Industry(Parcel in) {
            this.industry_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.industry_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Industry> CREATOR = new Creator<Industry>() {
            @Override
            public Industry createFromParcel(Parcel source) {
                return new Industry(source);
            }

            @Override
            public Industry[] newArray(int size) {
                return new Industry[size];
            }
        };
    }
}
