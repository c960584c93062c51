package com.bi.cozer.upn.model.response.notification;

import com.bi.cozer.upn.model.realm.Author;

/**
 * Notification as the notification list answer carries it: the stored Notification's fields,
 * read through getters.
 */
public class Notification extends com.bi.cozer.upn.model.realm.Notification {

    public String getId() {
        return realmGet$id();
    }

    public String getPost_id() {
        return realmGet$post_id();
    }

    public String getTimestamp() {
        return realmGet$timestamp();
    }

    public int getType() {
        return realmGet$type();
    }

    public Author getUser() {
        return realmGet$user();
    }

    public boolean isIs_read() {
        return realmGet$is_read();
    }
}
