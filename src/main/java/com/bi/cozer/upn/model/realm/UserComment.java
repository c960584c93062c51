/*
 * A comment author that is both a Realm row and a Parcelable, so it can be stored with its comment
 * and passed between screens inside a parcelled Comment. The parcel holds the five strings in a
 * fixed order, and the protected constructor reads them back through CREATOR. The
 * realmGet$/realmSet$ pairs are the accessors that Realm's proxy overrides on a managed object.
 */
package com.bi.cozer.upn.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.UserCommentRealmProxyInterface;

/**
 * Author of a comment as the comment answers carry it; parcelled with its Comment.
 */
public class UserComment extends RealmObject implements Parcelable, UserCommentRealmProxyInterface {

    public String id;
    public String name;
    public String image;
    public String university;
    public String faculty;

    public UserComment() {
    }

    /**
     * Must read id, name, image, university and faculty in the order writeToParcel writes them; a
     * field added to one side must be added to the other at the same place.
     */
    protected UserComment(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.university = in.readString();
        this.faculty = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.university);
        dest.writeString(this.faculty);
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, with no file descriptors.
        return 0;
    }

    public static final Creator<UserComment> CREATOR = new Creator<UserComment>() {
        @Override
        public UserComment createFromParcel(Parcel source) {
            return new UserComment(source);
        }

        @Override
        public UserComment[] newArray(int size) {
            return new UserComment[size];
        }
    };

    /**
     * On a plain UserComment these read and write the field itself.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$university() {
        return this.university;
    }

    @Override
    public void realmSet$university(String university) {
        this.university = university;
    }

    @Override
    public String realmGet$faculty() {
        return this.faculty;
    }

    @Override
    public void realmSet$faculty(String faculty) {
        this.faculty = faculty;
    }
}
