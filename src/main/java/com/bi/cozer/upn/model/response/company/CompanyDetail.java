/*
 * Holds a company-detail answer, a list of Company entries and a list of alumni as UsersBean, and
 * parcels both lists. The lists are written with writeTypedList and read back with
 * createTypedArrayList and each element type's CREATOR, companies first and users second.
 */
package com.bi.cozer.upn.model.response.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.response.user.UserProfile;

import java.util.List;

/**
 * One company with the alumni working there.
 */
public class CompanyDetail implements Parcelable {

    private List<Company> company;
    private List<UsersBean> users;

    public CompanyDetail() {
    }

    public List<Company> getCompany() {
        return company;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    protected CompanyDetail(Parcel in) {
        // Typed lists store no class names, so the reader must name the right CREATOR. A list
        // written as null comes back null.
        this.company = in.createTypedArrayList(Company.CREATOR);
        this.users = in.createTypedArrayList(UsersBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.company);
        dest.writeTypedList(this.users);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyDetail> CREATOR = new Creator<CompanyDetail>() {
        @Override
        public CompanyDetail createFromParcel(Parcel source) {
            return new CompanyDetail(source);
        }

        @Override
        public CompanyDetail[] newArray(int size) {
            return new CompanyDetail[size];
        }
    };

    /**
     * Alumnus working at the company: a user profile row.
     */
    public static class UsersBean extends UserProfile {

        /**
         * Adds no fields to UserProfile. Its CREATOR builds UsersBean objects for
         * createTypedArrayList, and writing uses the inherited writeToParcel.
         */
        public UsersBean() {
        }

        protected UsersBean(Parcel in) {
            super(in);
        }

        public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel source) {
                return new UsersBean(source);
            }

            @Override
            public UsersBean[] newArray(int size) {
                return new UsersBean[size];
            }
        };
    }
}
