/*
 * Parcelable holder for a job vacancy post, filled through its public fields and rebuilt through
 * CREATOR. writeToParcel and the Parcel constructor walk the same eleven-value sequence, which
 * differs from the declaration order.
 */
package com.bi.cozer.upn.model.parcelable.post;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Vacancy implements Parcelable {

  public String due_date;
  public String source_id;
  /**
   * Salaries are plain ints, so an unset salary reads as 0, the same as a real zero.
   */
  public int salary_start;
  public String title;
  public String content;
  public String image;
  public String location;
  public String industry_id;
  public List<String> type;
  public int post_share_type;
  public int salary_finish;

  public Vacancy() {
    /*Empty Constructor*/
  }

  /**
   * The order must match the constructor's reads exactly. The type list is written as a string
   * list; a null list becomes -1 and is read back as null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeString(this.content);
    dest.writeString(this.location);
    dest.writeInt(this.salary_start);
    dest.writeInt(this.salary_finish);
    dest.writeString(this.industry_id);
    dest.writeString(this.source_id);
    dest.writeStringList(this.type);
    dest.writeString(this.image);
    dest.writeString(this.due_date);
    dest.writeInt(this.post_share_type);
  }

  protected Vacancy(Parcel in) {
    this.title = in.readString();
    this.content = in.readString();
    this.location = in.readString();
    this.salary_start = in.readInt();
    this.salary_finish = in.readInt();
    this.industry_id = in.readString();
    this.source_id = in.readString();
    this.type = in.createStringArrayList();
    this.image = in.readString();
    this.due_date = in.readString();
    this.post_share_type = in.readInt();
  }

  public static final Parcelable.Creator<Vacancy> CREATOR = new Parcelable.Creator<Vacancy>() {
    @Override public Vacancy createFromParcel(Parcel source) {
      return new Vacancy(source);
    }

    @Override public Vacancy[] newArray(int size) {
      return new Vacancy[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }
}
