/*
 * In-memory pairing of a ConversationMeta with the rooms that belong to it; neither part is
 * persisted by this class.
 */
package id.com.braretec.chatlist.ui.model.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private ConversationMeta conversationMeta;
    /**
     * Starts as an empty list, so a no-arg instance never returns null here; the other constructor
     * and the setter store whatever list is passed, null included, by reference.
     */
    private List<Room> chatroomList = new ArrayList<>();

    public Conversation() {
    }

    public Conversation(ConversationMeta conversationMeta, List<Room> chatroomList) {
        this.conversationMeta = conversationMeta;
        // The caller's list is kept, not copied, so later changes to it show through
        // getChatroomList.
        this.chatroomList = chatroomList;
    }

    public ConversationMeta getConversationMeta() {
        return conversationMeta;
    }

    public void setConversationMeta(ConversationMeta conversationMeta) {
        this.conversationMeta = conversationMeta;
    }

    public List<Room> getChatroomList() {
        return chatroomList;
    }

    public void setChatroomList(List<Room> chatroomList) {
        this.chatroomList = chatroomList;
    }
}
