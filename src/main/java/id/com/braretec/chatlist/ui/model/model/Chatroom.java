package id.com.braretec.chatlist.ui.model.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * this class represent a chat room
 */
public class Chatroom extends RealmObject {

    /**
     * Realm allows one object per id. Inserting a duplicate fails, while copyToRealmOrUpdate
     * replaces the stored object.
     */
    @PrimaryKey
    private long id;

    /**
     * Indexed so that Realm queries filtering on idx run faster.
     */
    @Index
    private int idx;

    private String chatName;
    private String chatAvatarUrl;
    private String groupAvatarUrlSdk;
    private String qiscusRoomName;
    private String qiscusRoomId;
    private String qiscusTopicId;
    /**
     * Boxed, so it can be null. Reading it into an int then throws.
     */
    private Integer pinChatRoomId;

    private boolean isPinChat = false;

    private boolean isGroupChat;
    private boolean isOfficialChat = false;

    private int unreadCount;

    private int lastMessageId;
    private String lastMessage;
    private Date lastMessageTimestamps;

    private RealmList<User> users;
    private RealmList<RealmInt> groupAdmins;
    private User creator;

    /**
     * Realm requires a public no-argument constructor. These assignments repeat the field
     * initializers.
     */
    public Chatroom() {
        isOfficialChat = false;
        isPinChat = false;
    }



    public int getIdx() {
        return idx;
    }



    public long getId() {
        return id;
    }

    public String getChatName() {
        return chatName;
    }

    public String getChatAvatarUrl() {
        return chatAvatarUrl;
    }

    public void setChatAvatarUrl(String chatAvatarUrl) {
        this.chatAvatarUrl = chatAvatarUrl;
    }

    public String getQiscusRoomName() {
        return qiscusRoomName;
    }

    public String getQiscusRoomId() {
        return qiscusRoomId;
    }

    public String getQiscusTopicId() {
        return qiscusTopicId;
    }

    public boolean isGroupChat() {
        return isGroupChat;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(int lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Date getLastMessageTimestamps() {
        return lastMessageTimestamps;
    }

    public void setLastMessageTimestamps(Date lastMessageTimestamps) {
        this.lastMessageTimestamps = lastMessageTimestamps;
    }

    /**
     * Returns the RealmList itself, typed as List. Changing a managed list outside a Realm write
     * transaction throws.
     */
    public List<User> getUsers() {
        return users;
    }

    public String getGroupAvatarUrlSdk() {
        return groupAvatarUrlSdk;
    }

    public boolean isOfficialChat() {
        return isOfficialChat;
    }

    /**
     * Equality looks only at id; the other fields do not matter. Null and non-Chatroom objects are
     * never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Chatroom) {
            Chatroom chatroom = (Chatroom) obj;
            return chatroom.id == id;
        } else {
            return false;
        }
    }

    public boolean isPinChat() {
        return isPinChat;
    }

    public void setPinChat(boolean pinChat) {
        isPinChat = pinChat;
    }

    /**
     * Writes the same flag as setPinChat.
     */
    public void setIsPinChat(boolean pinChat){
        isPinChat = pinChat;
    }

    public Integer getPinChatRoomId() {
        return pinChatRoomId;
    }

    public void setPinChatRoomId(Integer id) {
        pinChatRoomId = id;
    }

    public List<RealmInt> getGroupAdmins() {
        return groupAdmins;
    }


    public User getCreator() {
        return creator;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }
}
