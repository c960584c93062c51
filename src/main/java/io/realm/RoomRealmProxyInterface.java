package io.realm;

import java.util.Date;

/**
 * Declares get/set pairs for a stored room summary. It holds id, name, type string and avatar, and
 * the last comment's id, text and Date. It adds an unread counter, a chat type kept as both a
 * nullable Long and a String, and two boolean flags.
 */
public interface RoomRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    public String realmGet$lastCommentId();
    public void realmSet$lastCommentId(String value);
    public int realmGet$unreadCount();
    public void realmSet$unreadCount(int value);
    public String realmGet$lastCommentMessage();
    public void realmSet$lastCommentMessage(String value);
    public Date realmGet$lastCommentTimestamp();
    public void realmSet$lastCommentTimestamp(Date value);
    /**
     * chatType here is a nullable Long, whereas type above is a String; they are two separate
     * fields.
     */
    public Long realmGet$chatType();
    public void realmSet$chatType(Long value);
    public String realmGet$chatTypeAsString();
    public void realmSet$chatTypeAsString(String value);
    public boolean realmGet$displayed();
    public void realmSet$displayed(boolean value);
    public boolean realmGet$isSdkRegistered();
    public void realmSet$isSdkRegistered(boolean value);
}
