// Stand-in for Qiscus Chat SDK 2.13's QiscusComment: one text message of a room.
package com.qiscus.sdk.data.model;

import com.qiscus.sdk.Qiscus;

import java.util.Date;

/**
 * A chat message.
 */
public class QiscusComment {
    private int id;
    private int roomId;
    private String message;
    private String sender;
    private String senderEmail;
    private Date time;

    /**
     * A new message from the signed-in user, not yet posted.
     */
    public static QiscusComment generateMessage(String content, int roomId) {
        QiscusAccount account = Qiscus.getQiscusAccount();
        QiscusComment comment = new QiscusComment();
        comment.roomId = roomId;
        comment.message = content;
        comment.sender = account.getUsername();
        comment.senderEmail = account.getEmail();
        comment.time = new Date();
        return comment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getMessage() {
        return message;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
