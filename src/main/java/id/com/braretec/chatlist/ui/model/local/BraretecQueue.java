/*
 * Process-wide singleton holding a private SharedPreferences file named "braretec.queue";
 * getInstance is its only public member.
 */
package id.com.braretec.chatlist.ui.model.local;

import android.content.Context;
import android.content.SharedPreferences;

import id.com.braretec.chatlist.ChatListApp;

public class BraretecQueue {

    private final SharedPreferences mPref;
    /**
     * Built when the class is initialized, so ChatListApp's config must already be available by
     * the first getInstance call.
     */
    private static final BraretecQueue ourInstance = new BraretecQueue();

    private BraretecQueue() {
        // Has its own "braretec.queue" file, so clearing "chat_list" leaves it untouched.
        mPref = ChatListApp.getConfig()
                .getApplication()
                .getSharedPreferences("braretec.queue", Context.MODE_PRIVATE);
    }

    public static BraretecQueue getInstance() {
        return ourInstance;
    }


}
