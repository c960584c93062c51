/*
 * Realm-stored comment that is also Parcelable. It holds two sets of text and time fields: content
 * with created_time, and comment with created_at and updated_at. It also holds a nested Author and
 * a nested UserComment, and all nine values are both stored and parceled. Accessors route through
 * realmGet$ and realmSet$, which Realm's managed subclass overrides to reach the database. Both
 * constructors inject the Realm context only when the instance is that subclass. A copy rebuilt
 * from a parcel is unmanaged and holds its own rebuilt Author and UserComment.
 */
package com.bi.cozer.upn.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.CommentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Comment extends RealmObject implements Parcelable, CommentRealmProxyInterface {

    public String id;
    public String content;
    public Author author;
    public String timestamp;
    public String created_time;
    /**
     * These four fields are private, unlike the five above, so outside code reaches them only
     * through the getters and setters.
     */
    private String comment;
    private UserComment user;
    private String created_at;
    private String updated_at;

    public String getId() {
        return this.realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public String getContent() {
        return this.realmGet$content();
    }

    public void setContent(String content) {
        this.realmSet$content(content);
    }

    /**
     * Returns the linked Author. On a managed object this is the stored linked row; on a plain
     * object it is whatever was set, possibly null.
     */
    public Author getAuthor() {
        return this.realmGet$author();
    }

    public void setAuthor(Author author) {
        this.realmSet$author(author);
    }

    public String getTimestamp() {
        return this.realmGet$timestamp();
    }

    public void setTimestamp(String timestamp) {
        this.realmSet$timestamp(timestamp);
    }

    public String getCreated_time() {
        return this.realmGet$created_time();
    }

    public void setCreated_time(String created_time) {
        this.realmSet$created_time(created_time);
    }

    public String getComment() {
        return this.realmGet$comment();
    }

    public void setComment(String comment) {
        this.realmSet$comment(comment);
    }

    /**
     * Works like getAuthor, for the UserComment link, and may also be null.
     */
    public UserComment getUser() {
        return this.realmGet$user();
    }

    public void setUser(UserComment user) {
        this.realmSet$user(user);
    }

    public String getCreated_at() {
        return this.realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        this.realmSet$created_at(created_at);
    }

    public String getUpdated_at() {
        return this.realmGet$updated_at();
    }

    public void setUpdated_at(String updated_at) {
        this.realmSet$updated_at(updated_at);
    }

    /**
     * Realm needs this public no-argument constructor to create instances; the context injection
     * applies only to its managed subclass.
     */
    public Comment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine values. author and user go through writeParcelable, which records the class name
     * before the contents, or writes a null marker, so either link may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$id());
        dest.writeString(this.realmGet$content());
        dest.writeParcelable(this.realmGet$author(), flags);
        dest.writeString(this.realmGet$timestamp());
        dest.writeString(this.realmGet$created_time());
        dest.writeString(this.realmGet$comment());
        dest.writeParcelable(this.realmGet$user(), flags);
        dest.writeString(this.realmGet$created_at());
        dest.writeString(this.realmGet$updated_at());
    }

    /**
     * Reads the nine values in writeToParcel's order; each nested object is rebuilt with its own
     * type's class loader so that its CREATOR can be found.
     */
    protected Comment (Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(in.readString());
        this.realmSet$content(in.readString());
        this.realmSet$author(in.readParcelable(Author.class.getClassLoader()));
        this.realmSet$timestamp(in.readString());
        this.realmSet$created_time(in.readString());
        this.realmSet$comment(in.readString());
        this.realmSet$user(in.readParcelable(UserComment.class.getClassLoader()));
        this.realmSet$created_at(in.readString());
        this.realmSet$updated_at(in.readString());
    }

    /**
     * Android looks up this static field by name to rebuild a Comment from a parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment (source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Override
    public Author realmGet$author() {
        return this.author;
    }

    @Override
    public String realmGet$comment() {
        return this.comment;
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public String realmGet$created_at() {
        return this.created_at;
    }

    @Override
    public String realmGet$created_time() {
        return this.created_time;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public String realmGet$updated_at() {
        return this.updated_at;
    }

    @Override
    public UserComment realmGet$user() {
        return this.user;
    }

    @Override
    public void realmSet$author(Author author) {
        this.author = author;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$created_time(String created_time) {
        this.created_time = created_time;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$user(UserComment user) {
        this.user = user;
    }
}
