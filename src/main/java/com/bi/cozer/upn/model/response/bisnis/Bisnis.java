/*
 * Carries one business directory entry between screens as a Parcelable: an identifier, the company
 * name, the industry, a location, a description and a list of attachment strings. writeToParcel
 * and the Parcel constructor must handle the six fields in the same order. Android uses CREATOR to
 * rebuild the entry from a Parcel.
 */
package com.bi.cozer.upn.model.response.bisnis;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.response.loker.LokerIndustri;

import java.util.List;

/**
 * Business directory entry; passed to the business screen as the "bisnis" extra.
 */
public class Bisnis implements Parcelable {

    private String uuid;
    private String company_name;
    /**
     * Nested Parcelable. It is written with writeParcelable, which records its class, so reading
     * needs a class loader that can find LokerIndustri.
     */
    private LokerIndustri industry;
    private String location;
    private String description;
    private List<String> attachment;

    public Bisnis() {
    }

    /**
     * Sets every field except description, which this constructor leaves null.
     */
    public Bisnis(String uuid, String company_name, LokerIndustri industry, String location, List<String> attachment) {
        this.uuid = uuid;
        this.company_name = company_name;
        this.industry = industry;
        this.location = location;
        this.attachment = attachment;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public LokerIndustri getIndustry() {
        return industry;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getAttachment() {
        return attachment;
    }

    protected Bisnis(Parcel in) {
        this.uuid = in.readString();
        this.company_name = in.readString();
        this.industry = in.readParcelable(LokerIndustri.class.getClassLoader());
        this.location = in.readString();
        this.description = in.readString();
        // createStringArrayList returns null when writeStringList was given a null list, so a
        // missing attachment list comes back as null, not as an empty list.
        this.attachment = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.company_name);
        dest.writeParcelable(this.industry, flags);
        dest.writeString(this.location);
        dest.writeString(this.description);
        dest.writeStringList(this.attachment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Bisnis> CREATOR = new Creator<Bisnis>() {
        @Override
        public Bisnis createFromParcel(Parcel source) {
            return new Bisnis(source);
        }

        @Override
        public Bisnis[] newArray(int size) {
            return new Bisnis[size];
        }
    };
}
