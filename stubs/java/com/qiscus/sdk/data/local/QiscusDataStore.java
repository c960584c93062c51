// Stand-in for Qiscus Chat SDK 2.13's QiscusDataStore: the signed-in user's local copy of chat
// rooms, kept in memory and emptied by Qiscus.clearUser().
package com.qiscus.sdk.data.local;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.model.QiscusRoomMember;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Locally stored chat rooms.
 */
public class QiscusDataStore {
    private final Map<Integer, QiscusChatRoom> rooms = new LinkedHashMap<>();

    public synchronized void addOrUpdate(QiscusChatRoom room) {
        rooms.put(room.getId(), room);
    }

    public synchronized void update(QiscusChatRoom room) {
        if (rooms.containsKey(room.getId())) {
            rooms.put(room.getId(), room);
        }
    }

    public synchronized QiscusChatRoom getChatRoom(int roomId) {
        return rooms.get(roomId);
    }

    /**
     * The one-to-one room that has the given user as a member, or null.
     */
    public synchronized QiscusChatRoom getChatRoom(String email) {
        for (QiscusChatRoom room : rooms.values()) {
            if (!room.isGroup()) {
                for (QiscusRoomMember member : room.getMember()) {
                    if (member.getEmail().equals(email)) {
                        return room;
                    }
                }
            }
        }
        return null;
    }

    public synchronized void clear() {
        rooms.clear();
    }
}
