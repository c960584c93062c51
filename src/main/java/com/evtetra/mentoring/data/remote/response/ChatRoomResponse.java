package com.evtetra.mentoring.data.remote.response;

import com.evtetra.mentoring.data.model.ChatRoom;

/**
 * An answer whose data holds a chat room under "chat_room".
 */
public class ChatRoomResponse extends Response {

    public ChatRoom getResult() {
        return getResult("chat_room", ChatRoom.class);
    }

    public ChatRoom getChatRoom() {
        return getResult();
    }
}
