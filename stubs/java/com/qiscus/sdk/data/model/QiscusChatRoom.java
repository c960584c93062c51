// Stand-in for Qiscus Chat SDK 2.13's QiscusChatRoom (Parcelable; screens get it under the
// "chat_room_data" extra).
package com.qiscus.sdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one or group chat room.
 */
public class QiscusChatRoom implements Parcelable {
    public static final Creator<QiscusChatRoom> CREATOR = new Creator<QiscusChatRoom>() {
        @Override
        public QiscusChatRoom createFromParcel(Parcel in) {
            return new QiscusChatRoom(in);
        }

        @Override
        public QiscusChatRoom[] newArray(int size) {
            return new QiscusChatRoom[size];
        }
    };
    /**
     * The SDK's room carries more fields than these five; only these are kept and parcelled here.
     */
    private int id;
    private String name;
    private boolean group;
    private String avatarUrl;
    private List<QiscusRoomMember> member = new ArrayList<>();

    public QiscusChatRoom() {
    }

    protected QiscusChatRoom(Parcel in) {
        id = in.readInt();
        name = in.readString();
        group = in.readByte() != 0;
        avatarUrl = in.readString();
        member = in.createTypedArrayList(QiscusRoomMember.CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public List<QiscusRoomMember> getMember() {
        return member;
    }

    public void setMember(List<QiscusRoomMember> member) {
        this.member = member;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (group ? 1 : 0));
        dest.writeString(avatarUrl);
        dest.writeTypedList(member);
    }
}
