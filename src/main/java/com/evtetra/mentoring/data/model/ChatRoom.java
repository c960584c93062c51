/*
 * Carries a chat room as parsed from JSON. Only admin and archived can change after parsing,
 * through their setters, and parcels move the whole room, those two flags included, as one JSON
 * string through JsonCreator.
 */
package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A consultation chat room with the consultant on the other side (the interlocutor). An archived
 * room is read-only; rate is the consultant's rate.
 */
public class ChatRoom implements Parcelable {
    public static final Creator<ChatRoom> CREATOR = new JsonCreator<>(ChatRoom.class);

    private int id, interlocutorId;
    private String interlocutorName, interlocutorEmail, interlocutorAvatar, interlocutorGender;
    private double rate;
    /**
     * Both flags stay false when the JSON lacks them, because a missing primitive keeps its
     * default value.
     */
    private boolean admin, archived;

    public int getId() {
        return id;
    }

    public int getInterlocutorId() {
        return interlocutorId;
    }

    public String getInterlocutorName() {
        return interlocutorName;
    }

    public String getInterlocutorEmail() {
        return interlocutorEmail;
    }

    public String getInterlocutorAvatar() {
        return interlocutorAvatar;
    }

    public String getInterlocutorGender() {
        return interlocutorGender;
    }

    public double getRate() {
        return rate;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the room as one JSON string that CREATOR parses back, so a flag set before writing
     * reaches the receiving side.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(this, dest);
    }
}
