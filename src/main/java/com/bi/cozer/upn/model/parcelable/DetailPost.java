/*
 * Adds the comment list to a Timeline post and extends its parcel format: super writes and reads
 * Timeline's part, and the comments follow as a typed list.
 */
package com.bi.cozer.upn.model.parcelable;

import android.os.Parcel;

import com.bi.cozer.upn.model.realm.Comment;

import java.util.List;

/**
 * A post with its comments, as the post detail answer carries it. The post fields are Timeline's;
 * the getters serve the screens that read a post through them.
 */
public class DetailPost extends Timeline {

    /**
     * Null when the answer or the parcel carries none; writeTypedList writes a null list as a
     * marker, and createTypedArrayList turns that marker back into null.
     */
    public List<Comment> comments;

    public DetailPost() {
    }

    public List<Comment> getComments() {
        return comments;
    }

    public int getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public int getIs_reported() {
        return is_reported;
    }

    public int getLike() {
        return like;
    }

    public String getLocation() {
        return location;
    }

    public String getPost_id() {
        return post_id;
    }

    public int getReportable() {
        return reportable;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Only the like count and the liked flag have setters here, so these two can be changed on
     * this copy.
     */
    public void setLike(int like) {
        this.like = like;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    /**
     * Reads what writeToParcel wrote: Timeline's fields, then the comments.
     */
    protected DetailPost(Parcel in) {
        // super must come first and read in the same order writeToParcel writes; otherwise the
        // comment list would be read from Timeline's bytes.
        super(in);
        this.comments = in.createTypedArrayList(Comment.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.comments);
    }

    /**
     * Declared on DetailPost so that unparcelling through this class builds a DetailPost and reads
     * its comments, not only Timeline's fields.
     */
    public static final Creator<DetailPost> CREATOR = new Creator<DetailPost>() {
        @Override
        public DetailPost createFromParcel(Parcel source) {
            return new DetailPost(source);
        }

        @Override
        public DetailPost[] newArray(int size) {
            return new DetailPost[size];
        }
    };
}
