/*
 * Realm-stored user profile that is also Parcelable, so one object can be persisted and also
 * passed between components. Every getter and setter goes through the realmGet$ and realmSet$
 * accessors instead of the fields. On a plain instance these accessors touch the fields, while
 * Realm's generated managed subclass overrides them to read and write the database. Both
 * constructors first attach the Realm object context when the instance is that managed subclass.
 * Parceling copies field values out, so an object rebuilt from a parcel is an unmanaged copy that
 * is not linked to any stored row.
 */
package com.bi.cozer.upn.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.AuthorRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Author extends RealmObject implements Parcelable, AuthorRealmProxyInterface {

  public String id;
  public String image;
  public String name;
  public String major;
  public String university;
  public String faculty;
  public int generation;
  /**
   * Boxed so it can hold null; getIsVerified reports null as 0.
   */
  public Integer isVerified;

  public String getId() {
    return this.realmGet$id();
  }

  public void setId(String id) {
    this.realmSet$id(id);
  }

  public String getImage() {
    return this.realmGet$image();
  }

  public void setImage(String image) {
    this.realmSet$image(image);
  }

  public String getName() {
    return this.realmGet$name();
  }

  public void setName(String name) {
    this.realmSet$name(name);
  }

  public String getMajor() {
    return this.realmGet$major();
  }

  public void setMajor(String major) {
    this.realmSet$major(major);
  }

  public String getUniversity() {
    return this.realmGet$university();
  }

  public void setUniversity(String university) {
    this.realmSet$university(university);
  }

  public String getFaculty() {
    return this.realmGet$faculty();
  }

  public void setFaculty(String faculty) {
    this.realmSet$faculty(faculty);
  }

  public int getGeneration() {
    return this.realmGet$generation();
  }

  public void setGeneration(int generation) {
    this.realmSet$generation(generation);
  }

  /**
   * Unboxes only after a null check, so a missing value yields 0 instead of a
   * NullPointerException; for example, null gives 0 and 1 gives 1.
   */
  public int getIsVerified() {
    Integer isVerified = this.realmGet$isVerified();
    return isVerified != null ? isVerified : 0;
  }

  public void setIsVerified(int isVerified) {
    this.realmSet$isVerified(isVerified);
  }

  /**
   * For a plain new Author the instanceof test is false and nothing runs; only Realm's managed
   * subclass injects its context here.
   */
  public Author() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes eight values in a fixed order that the Parcel constructor reads back one for one.
   * isVerified goes through getIsVerified, so null is written as 0 and comes back as 0 after the
   * round trip.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.realmGet$id());
    dest.writeString(this.realmGet$image());
    dest.writeString(this.realmGet$name());
    dest.writeString(this.realmGet$major());
    dest.writeInt(this.realmGet$generation());
    dest.writeInt(getIsVerified());
    dest.writeString(this.realmGet$university());
    dest.writeString(this.realmGet$faculty());
  }

  /**
   * Reads the same eight values in writeToParcel's order; readInt always yields a value, so
   * isVerified is never null on the copy.
   */
  protected Author(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.realmSet$id(in.readString());
    this.realmSet$image(in.readString());
    this.realmSet$name(in.readString());
    this.realmSet$major(in.readString());
    this.realmSet$generation(in.readInt());
    this.realmSet$isVerified(in.readInt());
    this.realmSet$university(in.readString());
    this.realmSet$faculty(in.readString());
  }

  public static final Parcelable.Creator<Author> CREATOR = new Parcelable.Creator<Author>() {
    @Override public Author createFromParcel(Parcel source) {
      return new Author(source);
    }

    @Override public Author[] newArray(int size) {
      return new Author[size];
    }
  };

  @Override public String realmGet$faculty() {
    return this.faculty;
  }

  @Override public int realmGet$generation() {
    return this.generation;
  }

  @Override public String realmGet$id() {
    return this.id;
  }

  @Override public String realmGet$image() {
    return this.image;
  }

  @Override public Integer realmGet$isVerified() {
    return this.isVerified;
  }

  @Override public String realmGet$major() {
    return this.major;
  }

  @Override public String realmGet$name() {
    return this.name;
  }

  @Override public String realmGet$university() {
    return this.university;
  }

  @Override public void realmSet$faculty(String faculty) {
    this.faculty = faculty;
  }

  @Override public void realmSet$generation(int generation) {
    this.generation = generation;
  }

  @Override public void realmSet$id(String id) {
    this.id = id;
  }

  @Override public void realmSet$image(String image) {
    this.image = image;
  }

  @Override public void realmSet$isVerified(Integer isVerified) {
    this.isVerified = isVerified;
  }

  @Override public void realmSet$major(String major) {
    this.major = major;
  }

  @Override public void realmSet$name(String name) {
    this.name = name;
  }

  @Override public void realmSet$university(String university) {
    this.university = university;
  }

}
