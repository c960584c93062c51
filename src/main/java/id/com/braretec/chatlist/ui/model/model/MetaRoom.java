/*
 * Paging data for a room listing: the total room count and the current page number, both 0 until
 * set.
 */
package id.com.braretec.chatlist.ui.model.model;

public class MetaRoom {

    private int total_room;
    private int current_page;

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setTotal_room(int total_room) {
        this.total_room = total_room;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_room() {
        return total_room;
    }
}
