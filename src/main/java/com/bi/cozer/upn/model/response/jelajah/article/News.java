/*
 * Carries one news article between screens as a Parcelable, including its CategoryArticle. The
 * Parcel constructor reads the fourteen fields in exactly the order writeToParcel writes them: the
 * int id, the category, seven strings, three ints, then two strings. Unlike WeeklyHotnews, this is
 * a plain object and not a Realm row, so its getters read the fields directly.
 */
package com.bi.cozer.upn.model.response.jelajah.article;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * News article; passed to DetailJelajahAct as the "news" extra.
 */
public class News implements Parcelable {

    private int id;
    /**
     * Parcelled with writeParcelable, so the category's class name travels with it and reading
     * needs a class loader that can find CategoryArticle.
     */
    private CategoryArticle category;
    private String image;
    private String title;
    private String url;
    private String excerpt;
    private String content;
    /**
     * Creation time is kept as text exactly as received; this class never parses it.
     */
    private String created_time;
    /**
     * writeString and readString carry a null value through a Parcel unchanged, and this holds for
     * every String field here.
     */
    private String video;
    private int user_status_like;
    /**
     * The like and comment totals are plain ints; nothing in this class checks or updates them.
     */
    private int total_like;
    private int total_comment;
    private String publisher;
    private String publisher_logo;

    public News() {
    }

    /**
     * The argument order follows the field order, which is also the Parcel order.
     */
    public News(int id, CategoryArticle category, String image, String title, String url, String excerpt, String content, String created_time, String video, int user_status_like, int total_like, int total_comment, String publisher, String publisher_logo) {
        this.id = id;
        this.category = category;
        this.image = image;
        this.title = title;
        this.url = url;
        this.excerpt = excerpt;
        this.content = content;
        this.created_time = created_time;
        this.video = video;
        this.user_status_like = user_status_like;
        this.total_like = total_like;
        this.total_comment = total_comment;
        this.publisher = publisher;
        this.publisher_logo = publisher_logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CategoryArticle getCategory() {
        return category;
    }

    public void setCategory(CategoryArticle category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getVideo() {
        return video;
    }

    public int getUser_status_like() {
        return user_status_like;
    }

    public int getTotal_like() {
        return total_like;
    }

    public int getTotal_comment() {
        return total_comment;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublisher_logo() {
        return publisher_logo;
    }

    /**
     * Each read must meet a write of the same type in the same place. For example,
     * user_status_like, total_like and total_comment are three ints in a row, so reordering them
     * here would swap the counts with no error.
     */
    protected News(Parcel in) {
        this.id = in.readInt();
        // A null category written by writeParcelable comes back as null here.
        this.category = in.readParcelable(CategoryArticle.class.getClassLoader());
        this.image = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.excerpt = in.readString();
        this.content = in.readString();
        this.created_time = in.readString();
        this.video = in.readString();
        this.user_status_like = in.readInt();
        this.total_like = in.readInt();
        this.total_comment = in.readInt();
        this.publisher = in.readString();
        this.publisher_logo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.excerpt);
        dest.writeString(this.content);
        dest.writeString(this.created_time);
        dest.writeString(this.video);
        dest.writeInt(this.user_status_like);
        dest.writeInt(this.total_like);
        dest.writeInt(this.total_comment);
        dest.writeString(this.publisher);
        dest.writeString(this.publisher_logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when rebuilding a News. newArray only makes
     * an empty array of the given size.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
