package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A message of a consultation chat room. An attachment's message is "[file]url[/file]"; an admin
 * message carries its own text in adminMessage. state is one of the STATE_ values; progress (0 to
 * 100) is the upload or download of an attachment and is not carried in JSON or parcels.
 */
public class Comment implements Parcelable {
    public static final Creator<Comment> CREATOR = new JsonCreator<>(Comment.class);
    public static final int STATE_FAILED = -1, STATE_SENDING = 0, STATE_SENT = 1, STATE_READ = 2;

    private String id;
    @SerializedName("room_id") private int roomId;
    @SerializedName("sender_email") private String senderEmail;
    private String message;
    @SerializedName("admin_message") private String adminMessage;
    @SerializedName("from_admin") private boolean fromAdmin;
    @SerializedName("created_at") private Date time;
    private int state = STATE_SENT;
    private transient int progress;

    public Comment() {
    }

    public Comment(String id, int roomId, String senderEmail, String message) {
        this.id = id;
        this.roomId = roomId;
        this.senderEmail = senderEmail;
        this.message = message;
        time = new Date();
        state = STATE_SENDING;
    }

    public String getId() {
        return id;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAdminMessage() {
        return adminMessage;
    }

    public boolean isFromAdmin() {
        return fromAdmin;
    }

    public Date getTime() {
        return time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(this, dest);
    }
}
