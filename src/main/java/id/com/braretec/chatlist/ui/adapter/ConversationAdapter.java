package id.com.braretec.chatlist.ui.adapter;

import id.com.braretec.chatlist.ui.model.model.Room;

/**
 * Listener side of the conversation list; the chat list shows its rooms through Chatadapter.
 */
public class ConversationAdapter {

    public interface OnConversationListener {
        void onItemConversationListener(Room room);
    }
}
