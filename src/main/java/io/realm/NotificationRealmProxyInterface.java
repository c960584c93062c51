package io.realm;

import com.bi.cozer.upn.model.realm.Author;

/**
 * Accessor contract for the Notification model. The time fields are Strings, and user links to
 * an Author.
 */
public interface NotificationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$created_time();
    public void realmSet$created_time(String value);
    public boolean realmGet$is_read();
    public void realmSet$is_read(boolean value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public Author realmGet$user();
    public void realmSet$user(Author value);
    public String realmGet$post_id();
    public void realmSet$post_id(String value);
}
