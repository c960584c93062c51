package com.bi.cozer.upn.model.response.bisnis;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.response.loker.LokerIndustri;

import java.util.List;

/**
 * Business directory entry; passed to the business screen as the "bisnis" extra.
 */
public class Bisnis implements Parcelable {

    private String company_name;
    private LokerIndustri industry;
    private List<String> attachment;

    public Bisnis() {
    }

    public String getCompany_name() {
        return company_name;
    }

    public LokerIndustri getIndustry() {
        return industry;
    }

    public List<String> getAttachment() {
        return attachment;
    }

    protected Bisnis(Parcel in) {
        this.company_name = in.readString();
        this.industry = in.readParcelable(LokerIndustri.class.getClassLoader());
        this.attachment = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.company_name);
        dest.writeParcelable(this.industry, flags);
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
