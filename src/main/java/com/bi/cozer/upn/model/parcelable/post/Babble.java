/*
 * Parcelable holder for a short post with an id, image, content and share-type code. writeToParcel
 * and the Parcel constructor handle the four fields in the same order: id, image, content,
 * post_share_type.
 */
package com.bi.cozer.upn.model.parcelable.post;

import android.os.Parcel;
import android.os.Parcelable;

public class Babble implements Parcelable {

  public int id;
  public String image;
  public String content;
  public int post_share_type;

  public Babble() {
    /*Empty Conctructor*/
  }


  /**
   * The order here must match the reads in the Parcel constructor one for one.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.image);
    dest.writeString(this.content);
    dest.writeInt(this.post_share_type);
  }

  protected Babble(Parcel in) {
    this.id = in.readInt();
    this.image = in.readString();
    this.content = in.readString();
    this.post_share_type = in.readInt();
  }

  public static final Parcelable.Creator<Babble> CREATOR = new Parcelable.Creator<Babble>() {
    @Override public Babble createFromParcel(Parcel source) {
      return new Babble(source);
    }

    @Override public Babble[] newArray(int size) {
      return new Babble[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }
}
