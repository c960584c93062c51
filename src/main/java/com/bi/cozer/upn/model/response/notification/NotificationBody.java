package com.bi.cozer.upn.model.response.notification;

/**
 * Body marking one notification read.
 */
public class NotificationBody {

    private String id;

    public NotificationBody(String id) {
        this.id = id;
    }
}
