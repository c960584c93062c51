package id.com.braretec.chatlist.ui.model.model;

/**
 * Paging of a conversation page, read from the same "meta" object as MetaRoom.
 */
public class ConversationMeta {

    private int total_room;
    private int current_page;
}
