/*
 * A job-posting record that can travel between Android components as a Parcelable. It carries text
 * fields, a like count, a list of type strings, two flags and four nested Parcelable objects for
 * the user, company, source and industry. writeToParcel and the Parcel constructor must visit the
 * fields in the same sequence, because a parcel stores no field names. CREATOR gives Android that
 * constructor for reading a Loker back. Getters and setters store and return values unchanged.
 */
package com.bi.cozer.upn.model.response.loker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Loker implements Parcelable {

    private String id;
    private String post_id;
    private String title;
    private String image;
    private String location;
    private String due_date;
    private String content;
    /**
     * Starts at 0; setting is_liked does not change this count, so each value has to be set
     * separately.
     */
    private int total_likes;
    private LokerUser user;
    private LokerCompany company;
    private LokerSource post_job_source;
    private LokerIndustri post_job_industry;
    /**
     * May be null; writeStringList and createStringArrayList carry a null list through as null, so
     * readers should check before iterating.
     */
    private List<String> type;
    private boolean is_liked;
    private boolean is_user_post;

    public boolean isIs_user_post() {
        return is_user_post;
    }

    public void setIs_user_post(boolean is_user_post) {
        this.is_user_post = is_user_post;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LokerUser getUser() {
        return user;
    }

    public void setUser(LokerUser user) {
        this.user = user;
    }

    public LokerCompany getCompany() {
        return company;
    }

    public void setCompany(LokerCompany company) {
        this.company = company;
    }

    public LokerSource getPost_job_source() {
        return post_job_source;
    }

    public void setPost_job_source(LokerSource post_job_source) {
        this.post_job_source = post_job_source;
    }

    public LokerIndustri getPost_job_industry() {
        return post_job_industry;
    }

    public void setPost_job_industry(LokerIndustri post_job_industry) {
        this.post_job_industry = post_job_industry;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public int getTotal_likes() {
        return total_likes;
    }

    public void setTotal_likes(int total_likes) {
        this.total_likes = total_likes;
    }

    public boolean is_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format: seven strings, the like count as an int, the four
        // nested objects, the type list, then the two flags.
        dest.writeString(this.id);
        dest.writeString(this.post_id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.location);
        dest.writeString(this.due_date);
        dest.writeString(this.content);
        dest.writeInt(this.total_likes);
        // writeParcelable writes the class name ahead of each object, and a null user, company,
        // source or industry is written as null and read back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.company, flags);
        dest.writeParcelable(this.post_job_source, flags);
        dest.writeParcelable(this.post_job_industry, flags);
        dest.writeStringList(this.type);
        // Each flag becomes one byte, 1 for true and 0 for false; the constructor maps any
        // non-zero byte back to true.
        dest.writeByte(this.is_liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_user_post ? (byte) 1 : (byte) 0);
    }

    public Loker() {
    }

    /**
     * Must mirror writeToParcel exactly. Reading total_likes before content, for example, would
     * shift every later value by one slot and corrupt the nested objects that follow.
     */
    protected Loker(Parcel in) {
        this.id = in.readString();
        this.post_id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.location = in.readString();
        this.due_date = in.readString();
        this.content = in.readString();
        this.total_likes = in.readInt();
        // Each nested read passes its own class's loader, so the class name stored in the parcel
        // can be resolved to LokerUser or to the matching type for the other fields.
        this.user = in.readParcelable(LokerUser.class.getClassLoader());
        this.company = in.readParcelable(LokerCompany.class.getClassLoader());
        this.post_job_source = in.readParcelable(LokerSource.class.getClassLoader());
        this.post_job_industry = in.readParcelable(LokerIndustri.class.getClassLoader());
        this.type = in.createStringArrayList();
        this.is_liked = in.readByte() != 0;
        this.is_user_post = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild single Loker instances and arrays of
     * them.
     */
    public static final Parcelable.Creator<Loker> CREATOR = new Parcelable.Creator<Loker>() {
        @Override
        public Loker createFromParcel(Parcel source) {
            return new Loker(source);
        }

        @Override
        public Loker[] newArray(int size) {
            return new Loker[size];
        }
    };
}
