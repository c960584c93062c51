/*
 * Realm-stored counters for the notification badge: an unread total, the last read notification as
 * a string, and a last unread count. It has no primary key, so Realm does not stop several rows
 * from existing at once.
 */
package com.bi.cozer.upn.model.realm;

import io.realm.NotificationBadgeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NotificationBadge extends RealmObject implements NotificationBadgeRealmProxyInterface {

  public int unread_notif_total;
  public String last_read_notif;
  public int last_unread_notif_count;

  /**
   * Plain instances start with both counts at 0 and last_read_notif null; the injection runs only
   * for Realm's managed subclass.
   */
  public NotificationBadge() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override public String realmGet$last_read_notif() {
    return this.last_read_notif;
  }

  @Override public int realmGet$last_unread_notif_count() {
    return this.last_unread_notif_count;
  }

  @Override public int realmGet$unread_notif_total() {
    return this.unread_notif_total;
  }

  @Override public void realmSet$last_read_notif(String last_read_notif) {
    this.last_read_notif = last_read_notif;
  }

  @Override public void realmSet$last_unread_notif_count(int last_unread_notif_count) {
    this.last_unread_notif_count = last_unread_notif_count;
  }

  @Override public void realmSet$unread_notif_total(int unread_notif_total) {
    this.unread_notif_total = unread_notif_total;
  }
}
