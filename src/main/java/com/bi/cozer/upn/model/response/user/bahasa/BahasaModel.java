/*
 * Holds one language entry of a user profile, filled from a JSON response by Gson and carried
 * between screens as a Parcelable. The outer object keeps an entry id, a visibility int and the
 * nested Bahasa, which keeps name and level as strings. writeToParcel and the protected Parcel
 * constructors must handle the fields in the same order. The outer object hands the nested value
 * to Bahasa's own CREATOR through writeParcelable and readParcelable.
 */
package com.bi.cozer.upn.model.response.user.bahasa;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Language a user speaks; passed as the "bahasa" extra.
 */
public class BahasaModel implements Parcelable {

    private String id;
    /**
     * With no SerializedName annotation, Gson fills this from the response key of the same name.
     */
    private int is_allowed_to_public;
    /**
     * The response key is "language", like "interest" in MinatModel.
     */
    @SerializedName("language")
    private Bahasa bahasa;

    /**
     * No-argument constructor used when the object is built outside the parcel path, as Gson does.
     */
    public BahasaModel() {
    }

    public String getId() {
        return id;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    public Bahasa getBahasa() {
        return bahasa;
    }

    /**
     * Reads id, flag and nested Bahasa in exactly the order writeToParcel writes them, because
     * changing one side alone shifts every later field. Bahasa's class loader is passed so that
     * its CREATOR can be found, and a bahasa written as null reads back as null.
     */
    protected BahasaModel(Parcel in) {
        this.id = in.readString();
        this.is_allowed_to_public = in.readInt();
        this.bahasa = in.readParcelable(Bahasa.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.is_allowed_to_public);
        // Writes the nested value's class name before its own fields, which is what lets
        // readParcelable rebuild it.
        dest.writeParcelable(this.bahasa, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BahasaModel> CREATOR = new Creator<BahasaModel>() {
        @Override
        public BahasaModel createFromParcel(Parcel source) {
            return new BahasaModel(source);
        }

        @Override
        public BahasaModel[] newArray(int size) {
            return new BahasaModel[size];
        }
    };

    /**
     * Language name and level (level is a number in text).
     */
    public static class Bahasa implements Parcelable {

        private String name;
        private String level;

        public Bahasa() {
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        /**
         * Reads name and then level, mirroring writeToParcel; a null name or level stays null
         * through the round trip.
         */
        protected Bahasa(Parcel in) {
            this.name = in.readString();
            this.level = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.level);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Bahasa> CREATOR = new Creator<Bahasa>() {
            @Override
            public Bahasa createFromParcel(Parcel source) {
                return new Bahasa(source);
            }

            @Override
            public Bahasa[] newArray(int size) {
                return new Bahasa[size];
            }
        };
    }
}
