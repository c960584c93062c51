/*
 * Holds one hobby entry as an id plus a Minat whose name is the hobby, and carries it between
 * screens as a Parcelable. The id is written first and the nested Minat second, through
 * writeParcelable, and the read side must follow that same order.
 */
package com.bi.cozer.upn.model.response.user.hobby;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.response.user.minat.Minat;

/**
 * Hobby of a user; passed as the "hobi" extra.
 */
public class HobbyModel implements Parcelable {

    private String id;
    private Minat hobby;

    public HobbyModel() {
    }

    public String getId() {
        return id;
    }

    public Minat getHobby() {
        return hobby;
    }

    protected HobbyModel(Parcel in) {
        this.id = in.readString();
        // Minat's class loader is needed to find its CREATOR; a null hobby reads back as null.
        this.hobby = in.readParcelable(Minat.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.hobby, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HobbyModel> CREATOR = new Creator<HobbyModel>() {
        @Override
        public HobbyModel createFromParcel(Parcel source) {
            return new HobbyModel(source);
        }

        @Override
        public HobbyModel[] newArray(int size) {
            return new HobbyModel[size];
        }
    };
}
