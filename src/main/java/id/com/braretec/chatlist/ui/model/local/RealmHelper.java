/*
 * Singleton gateway to the local Realm database "Chat.realm", storing Room lists and querying Room
 * and Chatroom objects. Each method opens its own Realm instance, runs any writes inside a
 * transaction and closes the instance before returning. Methods returning rooms hand back copies
 * made with copyFromRealm, so the objects stay usable after the close and changes to them are not
 * stored until saved again. Saving reformats lastCommentTimestamp through DateUtil, and paging
 * reads the full list sorted by that field in descending order, then slices it into pages of ten.
 */
package id.com.braretec.chatlist.ui.model.local;

import id.com.braretec.chatlist.ui.model.model.ChatListModule;
import id.com.braretec.chatlist.ui.model.model.Chatroom;
import id.com.braretec.chatlist.ui.model.model.Room;
import id.com.braretec.chatlist.ui.model.model.User;
import id.com.braretec.chatlist.ui.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmHelper {

    private static RealmHelper INSTANCE;

    private RealmHelper() {
    }

    public static RealmHelper getInstance() {
        if (INSTANCE == null) INSTANCE = new RealmHelper();
        return INSTANCE;
    }

    /**
     * Schema version 2 with deleteRealmIfMigrationNeeded means a schema mismatch wipes the file
     * instead of migrating it; only classes in ChatListModule are included. Each call returns a
     * new open instance that the caller must close.
     */
    private Realm getRealmConfiguration() {

        RealmConfiguration configRealm = new RealmConfiguration.Builder()
                .name("Chat.realm")
                .schemaVersion(2)
                .deleteRealmIfMigrationNeeded()
                .modules(new ChatListModule())
                .build();

        return Realm.getInstance(configRealm);
    }

    /**
     * With refreshPage true the timestamp is stored as given; with false it is first reformatted
     * by DateUtil. The passed object itself is modified, then inserted or overwritten by its
     * primary key.
     */
    public void saveChatroom(final Room chatroom, boolean refreshPage) {

        if (!refreshPage) {
            chatroom.setLastCommentTimestamp(DateUtil.reformatQiscusDate(chatroom.getLastCommentTimestamp()));
        }

        Realm realm = getRealmConfiguration();
        realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {
                Room localChatroom = realm.copyToRealmOrUpdate(chatroom);
            }
        });

        realm.close();
    }

    public void saveChatroom(final Room chatroom) {
        saveChatroom(chatroom, false);
    }

    /**
     * Unlike saveChatroom, the timestamp is always reformatted, and every room is written in one
     * transaction.
     */
    public void saveChatrooms(final List<Room> chatrooms) {
        for (Room chatroom : chatrooms) {
            chatroom.setLastCommentTimestamp(DateUtil.reformatQiscusDate(chatroom.getLastCommentTimestamp()));
        }

        Realm realm = getRealmConfiguration();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(chatrooms);
            }
        });

        realm.close();
    }

    public void deleteChatrooms() {
        Realm realm = getRealmConfiguration();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every Room; other classes such as Chatroom are untouched.
                realm.delete(Room.class);
            }
        });

        realm.close();
    }

    /**
     * Example: page 2 covers positions 10 to 19 of the stored list as sorted after the save. A
     * stored room that lands in that slice but is missing from chatrooms is deleted, while rooms
     * on other pages are never checked.
     */
    public void updateChatrooms(List<Room> chatrooms, int page) {

        saveChatrooms(chatrooms);

        // Remove local rooms of this page that the given list no longer contains
        List<Room> result = getChatrooms(page);
        // Matching is by room id, since the rooms read back are copies. The rooms left over were on
        // this page locally but are absent from the new list.
        Set<String> ids = new HashSet<>();
        for (Room chatroom : chatrooms) {
            ids.add(chatroom.getId());
        }
        for (Room chatroom : result) {
            if (!ids.contains(chatroom.getId())) {
                deleteChatroom(chatroom);
            }
        }
    }

    /**
     * The room is looked up again by id, so the argument may be a detached copy; the finally block
     * closes the Realm even if the transaction throws.
     */
    public void deleteChatroom(final Room chatroom) {
        Realm realm = getRealmConfiguration();
        // The lookup is on Room by id. Deletion happens inside the transaction on the object
        // found.
        final Room currentChatRoom = realm.where(Room.class).equalTo("id", chatroom.getId()).findFirst();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    currentChatRoom.deleteFromRealm();
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Returns null when no Room has this qiscusRoomId; otherwise the first match, copied before
     * the Realm is closed.
     */
    public Room getChatroomByQiscusId(String qiscusRoomId) {
        Realm realm = getRealmConfiguration();
        Room result;
        Room chatroomRealmResults = realm.where(Room.class).equalTo("qiscusRoomId", qiscusRoomId).findFirst();
        if (chatroomRealmResults == null) {
            result = null;
            realm.close();
        } else {
            result = realm.copyFromRealm(chatroomRealmResults);
            realm.close();
        }

        return result;
    }

    public List<Room> getChatrooms() {
        Realm realm = getRealmConfiguration();
        RealmResults<Room> chatroomRealmResults = realm.where(Room.class).findAllSorted("lastCommentTimestamp", Sort.DESCENDING);
        List<Room> chatrooms = realm.copyFromRealm(chatroomRealmResults);

        realm.close();

        return chatrooms;
    }

    public List<Room> getChatrooms(int page) {

        List<Room> chatrooms;
        int startIndex, endIndex;
        // Pages start at 1 and are ten wide: page 3 gives indices 20 to 30, and with 25 stored
        // rooms the end is cut to 25, returning five rooms. Page 4 would start at 30, past the
        // end, so subList throws and an empty list comes back, as it does for page 0.
        startIndex = 10 * (page - 1);
        endIndex = startIndex + 10;

        try {

            // The stored rooms are read once. A page reaching past the list end is cut short to
            // the list size. Any range that subList rejects falls to the catch and gives an empty
            // list.
            List<Room> all = getChatrooms();
            if (all.size() < endIndex) {
                endIndex = all.size();
            }
            chatrooms = new ArrayList<>(all.subList(startIndex, endIndex));
        } catch (Exception e) {
            chatrooms = new ArrayList<>();
        }

        return chatrooms;
    }

    public List<Chatroom> getGroupChatrooms() {
        Realm realm = getRealmConfiguration();
        RealmResults<Chatroom> chatroomRealmResults = realm.where(Chatroom.class).equalTo("isGroupChat", true).findAll();
        List<Chatroom> chatrooms = realm.copyFromRealm(chatroomRealmResults);

        realm.close();

        return chatrooms;
    }


    public boolean isContainsChatroomWith(User user) {
        boolean result = false;
        Realm realm = getRealmConfiguration();
        // Matches one-to-one chatrooms whose linked users list holds any user with this email; the
        // query follows the users link.
        RealmResults<Chatroom> chatroomRealmResults = realm.where(Chatroom.class)
                .equalTo("isGroupChat", false)
                .equalTo("users.qiscusEmail", user.getQiscusEmail())
                .findAll();

        if (!chatroomRealmResults.isEmpty()) {
            result = true;
        }
        realm.close();
        return result;
    }

    /**
     * Empties every class in this Realm, not only Room.
     */
    public void deleteAll() {
        Realm realm = getRealmConfiguration();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });

        realm.close();
    }

    public List<Chatroom> getAllUnreadChatroom() {
        Realm realm = getRealmConfiguration();
        RealmResults<Chatroom> chatroomRealmResults = realm.where(Chatroom.class).greaterThan("unreadCount", 0).findAll();
        List<Chatroom> chatrooms = realm.copyFromRealm(chatroomRealmResults);
        realm.close();

        return chatrooms;
    }

    public List<Chatroom> getChatroomByQiscusIds(String[] roomIds) {
        Realm realm = getRealmConfiguration();
        // Chatrooms whose qiscusRoomId is any of the given ids; ids with no match are simply
        // absent from the result.
        RealmResults<Chatroom> chatroomRealmResults = realm.where(Chatroom.class).in("qiscusRoomId", roomIds).findAll();
        List<Chatroom> chatrooms = realm.copyFromRealm(chatroomRealmResults);
        realm.close();

        return chatrooms;

    }
}
