/*
 * Holds three notification counters and a marker as plain fields, read and written only through
 * the getters and setters; the ints read as 0 and the String as null until a setter runs.
 */
package com.bi.cozer.upn.model.response.notification;

public class Statistic {

    private int unread_notif_total;
    private int last_unread_notif_count;
    /**
     * Kept as a String, so no format is checked here.
     */
    private String last_read_notif;

    public int getUnread_notif_total() {
        return unread_notif_total;
    }

    public void setUnread_notif_total(int unread_notif_total) {
        this.unread_notif_total = unread_notif_total;
    }

    public int getLast_unread_notif_count() {
        return last_unread_notif_count;
    }

    public void setLast_unread_notif_count(int last_unread_notif_count) {
        this.last_unread_notif_count = last_unread_notif_count;
    }

    public String getLast_read_notif() {
        return last_read_notif;
    }

    public void setLast_read_notif(String last_read_notif) {
        this.last_read_notif = last_read_notif;
    }
}
