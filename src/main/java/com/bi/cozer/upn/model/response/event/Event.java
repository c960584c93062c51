/*
 * Describes one event post and carries it between screens as a Parcelable, together with the uuid
 * of its nested Post. The Parcel constructor reads the nineteen fields in the same order
 * writeToParcel writes them: fourteen strings, three ints, a boolean as one byte, then the Post.
 * Any added field has to go into both methods at the same position, or every later value is read
 * from the wrong slot.
 */
package com.bi.cozer.upn.model.response.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event post; passed to the event screens under Event.class.getSimpleName().
 */
public class Event implements Parcelable {

    private String id;
    private String uuid;
    private String title;
    private String content;
    private String image;
    private String location;
    /**
     * Start and finish times are kept as text as received; nothing in this class parses or
     * compares them.
     */
    private String event_start;
    private String event_finish;
    private String remark;
    private String author;
    private String category_key;
    private String category_name;
    private String phone;
    private String link;
    /**
     * An int count; the comments themselves are not held here.
     */
    private int comment;
    private int total_like;
    /**
     * Kept as an int rather than a boolean; this class gives the values no meaning beyond carrying
     * them.
     */
    private int user_like_status;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean is_user_post;
    private Post post;

    public Event() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getEvent_start() {
        return event_start;
    }

    public void setEvent_start(String event_start) {
        this.event_start = event_start;
    }

    public String getEvent_finish() {
        return event_finish;
    }

    public void setEvent_finish(String event_finish) {
        this.event_finish = event_finish;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory_key() {
        return category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLink() {
        return link;
    }

    public int getComment() {
        return comment;
    }

    public int getTotal_like() {
        return total_like;
    }

    public int getUser_like_status() {
        return user_like_status;
    }

    public boolean isIs_user_post() {
        return is_user_post;
    }

    public Post getPost() {
        return post;
    }

    /**
     * Reads in writeToParcel order. For example, three ints come right after link, so reading
     * user_like_status before total_like would swap the two counts without raising any error.
     */
    protected Event(Parcel in) {
        this.id = in.readString();
        this.uuid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.image = in.readString();
        this.location = in.readString();
        this.event_start = in.readString();
        this.event_finish = in.readString();
        this.remark = in.readString();
        this.author = in.readString();
        this.category_key = in.readString();
        this.category_name = in.readString();
        this.phone = in.readString();
        this.link = in.readString();
        this.comment = in.readInt();
        this.total_like = in.readInt();
        this.user_like_status = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        this.is_user_post = in.readByte() != 0;
        // Post was written with writeParcelable, which records its class name, so reading needs a
        // class loader that can find Post. A null Post comes back null.
        this.post = in.readParcelable(Post.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.image);
        dest.writeString(this.location);
        dest.writeString(this.event_start);
        dest.writeString(this.event_finish);
        dest.writeString(this.remark);
        dest.writeString(this.author);
        dest.writeString(this.category_key);
        dest.writeString(this.category_name);
        dest.writeString(this.phone);
        dest.writeString(this.link);
        dest.writeInt(this.comment);
        dest.writeInt(this.total_like);
        dest.writeInt(this.user_like_status);
        dest.writeByte(this.is_user_post ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.post, flags);
    }

    /**
     * Returns 0 because none of the parcelled fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when rebuilding an Event. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    /**
     * The post the event hangs on (comments and reports go to it).
     */
    public static class Post implements Parcelable {

        /**
         * The only field of the nested post, so a Post rebuilt from a Parcel carries just this
         * value.
         */
        private String uuid;

        public Post() {
        }

        public String getUuid() {
            return uuid;
        }

        /**
         * Reads the single string that writeToParcel writes; the two methods must stay in step if
         * fields are added.
         */
        protected Post(Parcel in) {
            this.uuid = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.uuid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Post> CREATOR = new Creator<Post>() {
            @Override
            public Post createFromParcel(Parcel source) {
                return new Post(source);
            }

            @Override
            public Post[] newArray(int size) {
                return new Post[size];
            }
        };
    }
}
