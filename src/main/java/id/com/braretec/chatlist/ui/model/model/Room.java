package id.com.braretec.chatlist.ui.model.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * One conversation of the chat list, as the server lists it and the Realm cache keeps it.
 */
public class Room extends RealmObject {

    @PrimaryKey
    private String id;
    private String name;
    private String type;
    private String avatarUrl;
    private String lastCommentId;
    private int unreadCount;
    private String lastCommentMessage;
    private Date lastCommentTimestamp;
    /**
     * The room-level chat type (Constant.CHAT_TYPE_REGULER ... CHAT_TYPE_WAIT_FOR_APPROVAL).
     */
    private Long chatType;
    private String chatTypeAsString;
    private boolean displayed;
    private boolean isSdkRegistered;

    /**
     * The Qiscus room id, as text.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getLastCommentMessage() {
        return lastCommentMessage;
    }

    public Date getLastCommentTimestamp() {
        return lastCommentTimestamp;
    }

    public void setLastCommentTimestamp(Date lastCommentTimestamp) {
        this.lastCommentTimestamp = lastCommentTimestamp;
    }

    public Long getChatType() {
        return chatType;
    }

    public boolean getDisplayed() {
        return displayed;
    }
}
