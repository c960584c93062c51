/*
 * Holds one page of friends together with its Meta paging; both are fixed at construction and
 * handed back as given, the list not copied.
 */
package id.com.braretec.chatlist.ui.model.model;

import java.util.List;

/**
 * One page of friends with its paging.
 */
public class MetaFriend {

    private final Meta meta;
    private final List<Friend> friends;

    public MetaFriend(Meta meta, List<Friend> friends) {
        this.meta = meta;
        this.friends = friends;
    }

    public Meta getMeta() {
        return meta;
    }

    public List<Friend> getFriends() {
        return friends;
    }
}
