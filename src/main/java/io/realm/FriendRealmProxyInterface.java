/*
 * Declares get/set pairs for a stored friend record keyed by a String uuid. It holds profile text
 * fields and a chat type kept both as an int and as a String. It also holds a flag and a list of
 * linked RoomInfo records.
 */
package io.realm;

import id.com.braretec.chatlist.ui.model.model.RoomInfo;

public interface FriendRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$chatType();
    public void realmSet$chatType(int value);
    public String realmGet$chatTypeAsString();
    public void realmSet$chatTypeAsString(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$university();
    public void realmSet$university(String value);
    public String realmGet$faculty();
    public void realmSet$faculty(String value);
    public String realmGet$major();
    public void realmSet$major(String value);
    /**
     * Long, not long, so generation may be null; unboxing it without a check throws
     * NullPointerException.
     */
    public Long realmGet$generation();
    public void realmSet$generation(Long value);
    public boolean realmGet$isSdkRegistered();
    public void realmSet$isSdkRegistered(boolean value);
    /**
     * One friend can link to many RoomInfo records through this list.
     */
    public RealmList<RoomInfo> realmGet$roomInfo();
    public void realmSet$roomInfo(RealmList<RoomInfo> value);
}
