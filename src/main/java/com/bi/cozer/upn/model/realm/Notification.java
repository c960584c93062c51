/*
 * Realm-stored notification row keyed by id, with a type code, a read flag and a linked Author.
 * Only the realmGet$ and realmSet$ accessors are defined here, and Realm's managed subclass
 * overrides them to reach the database. The class has no plain getters and no Parcelable support.
 */
package com.bi.cozer.upn.model.realm;

import io.realm.NotificationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Notification extends RealmObject implements NotificationRealmProxyInterface {

  /**
   * Type codes 1 through 4. Nothing here checks type against them, and an unset type stays 0,
   * which matches none of them.
   */
  public static final int NEW_FRIEND = 1;
  public static final int POST_LIKED = 2;
  public static final int POST_COMMENTED = 3;
  public static final int COMMENT_REPLIED = 4;

  /**
   * Realm enforces uniqueness of id among stored Notification rows, so a second row with the same
   * id cannot be inserted as a new one.
   */
  @PrimaryKey
  public String id;
  public String content;
  public String created_time;
  /**
   * Defaults to false on a new plain object until it is set.
   */
  public boolean is_read;
  public String timestamp;
  public int type;
  public Author user;
  public String post_id;

  public Notification() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override public String realmGet$content() {
    return this.content;
  }

  @Override public String realmGet$created_time() {
    return this.created_time;
  }

  @Override public String realmGet$id() {
    return this.id;
  }

  @Override public boolean realmGet$is_read() {
    return this.is_read;
  }

  @Override public String realmGet$post_id() {
    return this.post_id;
  }

  @Override public String realmGet$timestamp() {
    return this.timestamp;
  }

  @Override public int realmGet$type() {
    return this.type;
  }

  @Override public Author realmGet$user() {
    return this.user;
  }

  @Override public void realmSet$content(String content) {
    this.content = content;
  }

  @Override public void realmSet$created_time(String created_time) {
    this.created_time = created_time;
  }

  @Override public void realmSet$id(String id) {
    this.id = id;
  }

  @Override public void realmSet$is_read(boolean is_read) {
    this.is_read = is_read;
  }

  @Override public void realmSet$post_id(String post_id) {
    this.post_id = post_id;
  }

  @Override public void realmSet$timestamp(String timestamp) {
    this.timestamp = timestamp;
  }

  @Override public void realmSet$type(int type) {
    this.type = type;
  }

  @Override public void realmSet$user(Author user) {
    this.user = user;
  }
}
