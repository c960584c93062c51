/*
 * Holds one shared-knowledge video's details and lets the object cross screens as a Parcelable.
 * writeToParcel flattens the eight fields in a fixed order, and CREATOR rebuilds an instance
 * through the protected Parcel constructor, which must read them back in that same order. Within
 * the class, only that constructor assigns fields; the getters only read.
 */
package com.bi.cozer.upn.model.response.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shared-knowledge video; passed under Knowledge.class.getSimpleName().
 */
public class Knowledge implements Parcelable {

    private String id;
    private String title;
    private String author;
    private String description;
    private String image;
    private String video_url;
    /**
     * The view count arrives as text.
     */
    private String viewers;
    private boolean is_liked;

    public Knowledge() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getViewers() {
        return viewers;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a swapped or missing read
     * would shift every later value into the wrong field.
     */
    protected Knowledge(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.author = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.video_url = in.readString();
        this.viewers = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.is_liked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.video_url);
        dest.writeString(this.viewers);
        dest.writeByte(this.is_liked ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels an instance, so it must
     * stay public, static and final.
     */
    public static final Creator<Knowledge> CREATOR = new Creator<Knowledge>() {
        @Override
        public Knowledge createFromParcel(Parcel source) {
            return new Knowledge(source);
        }

        @Override
        public Knowledge[] newArray(int size) {
            return new Knowledge[size];
        }
    };
}
