/*
 * Adds room ids to a string set kept in the module's SharedPreferences under "unread_room_ids";
 * saving an id that is already there leaves the set as it was.
 */
package id.com.braretec.chatlist.ui.util;

import android.content.SharedPreferences;

import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which rooms were opened with unread messages.
 */
public class UnreadCountUtil {

    private static final String UNREAD_ROOM_IDS = "unread_room_ids";

    public static void saveUnreadRoomId(String roomId) {
        SharedPreferences pref = PreferencesHelper.getInstance().Pref();
        // Copied into a new HashSet because the set returned by getStringSet must not be changed
        // in place, and writing back a new set is what gets the change stored.
        Set<String> ids = new HashSet<>(pref.getStringSet(UNREAD_ROOM_IDS, new HashSet<>()));
        ids.add(roomId);
        pref.edit().putStringSet(UNREAD_ROOM_IDS, ids).apply();
    }
}
