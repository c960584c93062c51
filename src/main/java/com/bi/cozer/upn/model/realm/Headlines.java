/*
 * Realm-stored news headline that is also Parcelable. Accessors route through realmGet$ and
 * realmSet$ so that Realm's managed subclass can redirect them to the database, and both
 * constructors inject the Realm context only for that subclass. writeToParcel and the Parcel
 * constructor carry seven of the eight fields. The category link is not among them, so a copy
 * rebuilt from a parcel has a null category.
 */
package com.bi.cozer.upn.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.HeadlinesRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Headlines extends RealmObject implements Parcelable, HeadlinesRealmProxyInterface {

  public String id;

  public String image;
  public String created_time;
  public String url;
  public String excerpt;
  public String title;
  public NewsCategory category;
  public String content;

  /**
   * Public no-argument constructor that Realm uses to create instances; a plain new Headlines()
   * skips the injection.
   */
  public Headlines() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes seven strings in an order that differs from the declaration order and must match the
   * reads below one for one; category is not written.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.realmGet$id());
    dest.writeString(this.realmGet$image());
    dest.writeString(this.realmGet$url());
    dest.writeString(this.realmGet$title());
    dest.writeString(this.realmGet$excerpt());
    dest.writeString(this.realmGet$content());
    dest.writeString(this.realmGet$created_time());
  }

  /**
   * Reads the seven strings in writeToParcel's order; category keeps its default of null.
   */
  protected Headlines(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.realmSet$id(in.readString());
    this.realmSet$image(in.readString());
    this.realmSet$url(in.readString());
    this.realmSet$title(in.readString());
    this.realmSet$excerpt(in.readString());
    this.realmSet$content(in.readString());
    this.realmSet$created_time(in.readString());
  }

  public static final Parcelable.Creator<Headlines> CREATOR = new Parcelable.Creator<Headlines>() {
    @Override public Headlines createFromParcel(Parcel source) {
      return new Headlines(source);
    }

    @Override public Headlines[] newArray(int size) {
      return new Headlines[size];
    }
  };

  /**
   * Returns the linked NewsCategory, which is null on a Headlines built from a parcel because the
   * parcel never carries it.
   */
  @Override public NewsCategory realmGet$category() {
    return this.category;
  }

  @Override public String realmGet$content() {
    return this.content;
  }

  @Override public String realmGet$created_time() {
    return this.created_time;
  }

  @Override public String realmGet$excerpt() {
    return this.excerpt;
  }

  @Override public String realmGet$id() {
    return this.id;
  }

  @Override public String realmGet$image() {
    return this.image;
  }

  @Override public String realmGet$title() {
    return this.title;
  }

  @Override public String realmGet$url() {
    return this.url;
  }

  @Override public void realmSet$category(NewsCategory category) {
    this.category = category;
  }

  @Override public void realmSet$content(String content) {
    this.content = content;
  }

  @Override public void realmSet$created_time(String created_time) {
    this.created_time = created_time;
  }

  @Override public void realmSet$excerpt(String excerpt) {
    this.excerpt = excerpt;
  }

  @Override public void realmSet$id(String id) {
    this.id = id;
  }

  @Override public void realmSet$image(String image) {
    this.image = image;
  }

  @Override public void realmSet$title(String title) {
    this.title = title;
  }

  @Override public void realmSet$url(String url) {
    this.url = url;
  }

  /**
   * Plain getters for the screens that read the news through them.
   */
  public String getImage() {
    return realmGet$image();
  }

  public String getTitle() {
    return realmGet$title();
  }

  /**
   * May return null, for example after a parcel round trip, so callers that read its members must
   * check for null first.
   */
  public NewsCategory getCategory() {
    return realmGet$category();
  }

  public String getCreated_time() {
    return realmGet$created_time();
  }

  public String getUrl() {
    return realmGet$url();
  }
}
