/*
 * Gives the category fields inherited from CategoryHotNews a Parcel form, so a category can travel
 * inside a News object. It writes and reads id, name and is_active in that order.
 */
package com.bi.cozer.upn.model.response.jelajah.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.realm.CategoryHotNews;

/**
 * Category of a News article: the fields of CategoryHotNews, parcelled with its News.
 */
public class CategoryArticle extends CategoryHotNews implements Parcelable {

    public CategoryArticle() {
    }

    public CategoryArticle(int id, String name, int is_active) {
        this.id = id;
        this.name = name;
        this.is_active = is_active;
    }

    protected CategoryArticle(Parcel in) {
        // Java evaluates the arguments left to right, so the reads run int, string, int, matching
        // the order in which writeToParcel writes id, name and is_active.
        this(in.readInt(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.is_active);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryArticle> CREATOR = new Creator<CategoryArticle>() {
        @Override
        public CategoryArticle createFromParcel(Parcel source) {
            return new CategoryArticle(source);
        }

        @Override
        public CategoryArticle[] newArray(int size) {
            return new CategoryArticle[size];
        }
    };
}
