/*
 * A Realm-stored card with a string id, category and image reference that can also be passed
 * between Android components as a Parcelable. The parcel form carries the three strings in one
 * fixed sequence (id, then category, then image), and CREATOR rebuilds a card from that stream
 * through the Parcel constructor. The Realm primary key id travels in the parcel like the other
 * two fields.
 */
package com.bi.cozer.upn.model.realm.master;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UtteranceCard extends RealmObject implements Parcelable {

    @PrimaryKey
    public String id;
    public String category;
    public String image;

    public UtteranceCard() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing the order in one
     * place but not the other would swap values between fields, for example category arriving in
     * image.
     */
    protected UtteranceCard(Parcel in) {
        id = in.readString();
        category = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(category);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds cards from a parcel, such as an
     * Intent extra.
     */
    public static final Creator<UtteranceCard> CREATOR = new Creator<UtteranceCard>() {
        @Override
        public UtteranceCard createFromParcel(Parcel in) {
            return new UtteranceCard(in);
        }

        @Override
        public UtteranceCard[] newArray(int size) {
            return new UtteranceCard[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Accessors in the Realm-proxy form the card screens call.
     */
    public String realmGet$id() {
        return id;
    }

    public String realmGet$category() {
        return category;
    }

    public String realmGet$image() {
        return image;
    }
}
