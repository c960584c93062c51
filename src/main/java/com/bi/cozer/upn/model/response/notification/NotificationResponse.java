/*
 * Wraps the notification list; getNotification returns null, not an empty list, when the list was
 * never set.
 */
package com.bi.cozer.upn.model.response.notification;

import java.util.List;

/**
 * Notification list answer.
 */
public class NotificationResponse {

    private List<Notification> notification;

    public List<Notification> getNotification() {
        return notification;
    }
}
