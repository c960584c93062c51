// Stand-in for Qiscus Chat SDK 2.13's QiscusRoomMember.
package com.qiscus.sdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A participant of a chat room.
 */
public class QiscusRoomMember implements Parcelable {
    public static final Creator<QiscusRoomMember> CREATOR = new Creator<QiscusRoomMember>() {
        @Override
        public QiscusRoomMember createFromParcel(Parcel in) {
            return new QiscusRoomMember(in);
        }

        @Override
        public QiscusRoomMember[] newArray(int size) {
            return new QiscusRoomMember[size];
        }
    };
    private String email;
    private String username;
    private String avatar;

    public QiscusRoomMember() {
    }

    protected QiscusRoomMember(Parcel in) {
        email = in.readString();
        username = in.readString();
        avatar = in.readString();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(avatar);
    }
}
