/*
 * Holds one interest entry together with its owner profile and nested interest object, and makes
 * it Parcelable. Gson's SerializedName maps the JSON key "interest" onto the minat field, while
 * the other fields keep their names as they stand. writeToParcel and the Parcel constructor share
 * one field order, and the two nested objects are written with writeParcelable and restored with
 * their own class loaders.
 */
package com.bi.cozer.upn.model.response.user.minat;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.response.user.UserProfile;
import com.google.gson.annotations.SerializedName;

public class MinatModel implements Parcelable {

    private String id;
    private int country_id;
    private String country_name;
    private int is_allowed_to_public;
    private String created_at;
    private String updated_at;
    private UserProfile user;

    /**
     * Without this annotation Gson would look for a key named minat instead of interest.
     */
    @SerializedName("interest")
    private Minat minat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    public void setIs_allowed_to_public(int is_allowed_to_public) {
        this.is_allowed_to_public = is_allowed_to_public;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public Minat getMinat() {
        return minat;
    }

    public void setMinat(Minat minat) {
        this.minat = minat;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object's own fields hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(country_id);
        dest.writeString(country_name);
        dest.writeInt(is_allowed_to_public);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        // writeParcelable records the class name before the contents and writes a null marker when
        // the field is null, so a missing user or minat comes back as null. UserProfile and Minat
        // must implement Parcelable for these calls to compile.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(minat, flags);
    }

    public MinatModel() {
    }

    /**
     * Reads follow the write order exactly: six plain fields first, then user, then minat.
     */
    protected MinatModel(Parcel in) {
        id = in.readString();
        country_id = in.readInt();
        country_name = in.readString();
        is_allowed_to_public = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        // The class loader passed here is used to find the CREATOR of the recorded class, so each
        // nested object is rebuilt through its own type.
        user = in.readParcelable(UserProfile.class.getClassLoader());
        minat = in.readParcelable(Minat.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<MinatModel> CREATOR = new Parcelable.Creator<MinatModel>() {
        @Override
        public MinatModel createFromParcel(Parcel source) {
            return new MinatModel(source);
        }

        @Override
        public MinatModel[] newArray(int size) {
            return new MinatModel[size];
        }
    };
}
