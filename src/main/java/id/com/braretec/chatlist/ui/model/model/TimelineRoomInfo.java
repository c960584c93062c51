package id.com.braretec.chatlist.ui.model.model;

/**
 * Answer to starting a conversation from outside the chat list (a post's author, a search).
 */
public class TimelineRoomInfo {

    private int chatType;

    public int getChatType() {
        return chatType;
    }
}
