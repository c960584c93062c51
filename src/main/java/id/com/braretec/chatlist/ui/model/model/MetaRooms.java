/*
 * Bundles one page's MetaRoom paging data with that page's rooms; the only constructor takes both,
 * and either may be null.
 */
package id.com.braretec.chatlist.ui.model.model;

import java.util.List;

public class MetaRooms {

    private MetaRoom metaRoom;
    private java.util.List<Room> roomList;

    public MetaRooms(MetaRoom metaRoom, List<Room> roomList) {
        this.metaRoom = metaRoom;
        // Stores the caller's list by reference rather than a copy.
        this.roomList = roomList;
    }

    public void setMetaRoom(MetaRoom metaRoom) {
        this.metaRoom = metaRoom;
    }

    public void setRoomList(List<Room> roomList) {
        this.roomList = roomList;
    }

    public MetaRoom getMetaRoom() {
        return metaRoom;
    }

    public List<Room> getRoomList() {
        return roomList;
    }
}
