/*
 * Parcelable holder for one timeline entry, so entries can be passed between Android components.
 * Callers fill its public fields. writeToParcel flattens them into a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads that same sequence back. The nested
 * Author and the list of Author tags go through Author's own Parcelable code, so the two classes
 * must stay in step. A new field is lost on a round trip unless it is added to both the write and
 * the read sequence at the same position.
 */
package com.bi.cozer.upn.model.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.realm.Author;

import java.util.ArrayList;
import java.util.List;

public class Timeline implements Parcelable {
  /**
   * Kind codes 0 through 8; this class never checks type against them, so any int survives a round
   * trip unchanged.
   */
  public static final int HOT_NEWS = 0;
  public static final int EVENT = 1;
  public static final int UTTERANCE = 2;
  public static final int JOB_VACANCY = 3;
  public static final int BABBLE = 4;
  public static final int POST_STATUS = 5;
  public static final int VOTING = 6;
  public static final int LATEST_EVENT = 7;
  public static final int LATEST_LOKER = 8;

  public int relevance;
  public String timestamp;
  public String id;
  public String category;
  public String content;
  public int comment;
  public int type;
  public String industry;
  public String title;
  public String image;
  public String meta_link;
  public List<Author> tags;
  public String video_url;
  public int view_total;
  public int reportable;
  public int like;
  public Author author;
  public String event_start;
  public String location;
  public String salary_start;
  public String salary_finish;
  public String remark;
  public String post_id;
  public String created_time;
  public int view_unique;
  public String update_time;
  public int report;
  public String event_finish;
  public ArrayList<String> job_type;
  public int is_reported;
  public int is_liked;

  /**
   * Leaves every field at its Java default, null references and zero ints, for callers to fill
   * directly.
   */
  public Timeline() {
    /*Empty constructor*/
  }

  public List<Author> getTags() {
    return tags;
  }

  public Author getAuthor() {
    return author;
  }


  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes 31 values in an order unlike the field declaration order. The Parcel constructor must
   * read them in exactly this sequence, since a Parcel has no field names and one swapped read
   * shifts every later value.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.post_id);
    dest.writeString(this.content);
    dest.writeString(this.image);
    dest.writeInt(this.like);
    dest.writeInt(this.comment);
    dest.writeInt(this.report);
    dest.writeInt(this.view_total);
    dest.writeInt(this.view_unique);
    dest.writeInt(this.type);
    dest.writeString(this.created_time);
    dest.writeString(this.update_time);
    dest.writeString(this.timestamp);
    // If author is null, a null marker is written, and readParcelable turns it back into null.
    dest.writeParcelable(this.author, flags);
    dest.writeInt(this.is_liked);
    dest.writeInt(this.is_reported);
    dest.writeString(this.title);
    dest.writeString(this.location);
    dest.writeString(this.salary_start);
    dest.writeString(this.salary_finish);
    dest.writeString(this.industry);
    dest.writeInt(this.relevance);
    dest.writeString(this.event_start);
    dest.writeString(this.event_finish);
    dest.writeString(this.category);
    // A null job_type or tags list is written as a length of -1 and comes back as null, not as an
    // empty list.
    dest.writeStringList(this.job_type);
    dest.writeTypedList(this.tags);
    dest.writeString(this.remark);
    dest.writeString(this.meta_link);
    dest.writeString(this.video_url);
    dest.writeInt(this.reportable);

  }

  protected Timeline(Parcel in) {
    this.id = in.readString();
    this.post_id = in.readString();
    this.content = in.readString();
    this.image = in.readString();
    this.like = in.readInt();
    this.comment = in.readInt();
    this.report = in.readInt();
    this.view_total = in.readInt();
    this.view_unique = in.readInt();
    this.type = in.readInt();
    this.created_time = in.readString();
    this.update_time = in.readString();
    this.timestamp = in.readString();
    this.author = in.readParcelable(Author.class.getClassLoader());
    this.is_liked = in.readInt();
    this.is_reported = in.readInt();
    this.title = in.readString();
    this.location = in.readString();
    this.salary_start = in.readString();
    this.salary_finish = in.readString();
    this.industry = in.readString();
    this.relevance = in.readInt();
    this.event_start = in.readString();
    this.event_finish = in.readString();
    this.category = in.readString();
    this.job_type = in.createStringArrayList();
    this.tags = in.createTypedArrayList(Author.CREATOR);
    this.remark = in.readString();
    this.meta_link = in.readString();
    this.video_url = in.readString();
    this.reportable = in.readInt();
  }

  public static final Parcelable.Creator<Timeline> CREATOR = new Parcelable.Creator<Timeline>() {
    @Override public Timeline createFromParcel(Parcel source) {
      return new Timeline(source);
    }

    @Override public Timeline[] newArray(int size) {
      return new Timeline[size];
    }
  };
}
