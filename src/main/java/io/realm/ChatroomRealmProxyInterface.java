/*
 * Declares paired realmGet$/realmSet$ accessors, one pair per stored field of a chat room record,
 * so Realm code can read and write each field through one typed interface. Each get and set of a
 * pair share the field's type, which fixes whether the field can hold null: primitive fields
 * cannot, while boxed, String, Date, object and list fields can.
 */
package io.realm;

import id.com.braretec.chatlist.ui.model.model.RealmInt;
import id.com.braretec.chatlist.ui.model.model.User;

import java.util.Date;

public interface ChatroomRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$chatName();
    public void realmSet$chatName(String value);
    public String realmGet$chatAvatarUrl();
    public void realmSet$chatAvatarUrl(String value);
    public boolean realmGet$isGroupChat();
    public void realmSet$isGroupChat(boolean value);
    /**
     * The users field holds links to many User records rather than copies of their fields.
     */
    public RealmList<User> realmGet$users();
    public void realmSet$users(RealmList<User> value);
    public int realmGet$unreadCount();
    public void realmSet$unreadCount(int value);
    public int realmGet$lastMessageId();
    public void realmSet$lastMessageId(int value);
    public String realmGet$lastMessage();
    public void realmSet$lastMessage(String value);
    public Date realmGet$lastMessageTimestamps();
    public void realmSet$lastMessageTimestamps(Date value);
    public boolean realmGet$isOfficialChat();
    public void realmSet$isOfficialChat(boolean value);
    /**
     * Boxed Integer, unlike the int fields here, lets the pinned-room id hold null, so callers
     * must check it before unboxing.
     */
    public Integer realmGet$pinChatRoomId();
    public void realmSet$pinChatRoomId(Integer value);
    public boolean realmGet$isPinChat();
    public void realmSet$isPinChat(boolean value);
    public int realmGet$idx();
    public void realmSet$idx(int value);
    public String realmGet$qiscusRoomId();
    public void realmSet$qiscusRoomId(String value);
    public String realmGet$qiscusRoomName();
    public void realmSet$qiscusRoomName(String value);
    public String realmGet$qiscusTopicId();
    public void realmSet$qiscusTopicId(String value);
    /**
     * The creator field is a single link to one User record, so the getter may return null when
     * none is linked.
     */
    public User realmGet$creator();
    public void realmSet$creator(User value);
    /**
     * Holds RealmInt elements, not plain int values.
     */
    public RealmList<RealmInt> realmGet$groupAdmins();
    public void realmSet$groupAdmins(RealmList<RealmInt> value);
    public String realmGet$groupAvatarUrlSdk();
    public void realmSet$groupAvatarUrlSdk(String value);
}
