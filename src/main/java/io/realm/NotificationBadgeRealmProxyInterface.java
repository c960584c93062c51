package io.realm;

/**
 * Declares get/set pairs for a stored notification badge: two int counters and a String
 * last_read_notif value.
 */
public interface NotificationBadgeRealmProxyInterface {
    public int realmGet$unread_notif_total();
    public void realmSet$unread_notif_total(int value);
    public int realmGet$last_unread_notif_count();
    public void realmSet$last_unread_notif_count(int value);
    public String realmGet$last_read_notif();
    public void realmSet$last_read_notif(String value);
}
