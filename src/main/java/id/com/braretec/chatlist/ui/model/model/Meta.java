package id.com.braretec.chatlist.ui.model.model;

/**
 * Paging of the friend list: the page sent and the number of friends in all pages.
 */
public class Meta {

    private int current;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }
}
