package id.com.braretec.chatlist;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Entry point of the chat list module. The host calls init(application) once from its
 * Application.onCreate, before any screen or helper of the module is used.
 */
public class ChatListApp {
    /**
     * The host's search screen; it shows the "major" extra as its header.
     */
    private static final String SEARCH_ACTIVITY = "com.bi.cozer.upn.ui.searchFriend.SearchFriendActivity";

    private static ChatListConfig config;

    public static void init(Application application) {
        config = new ChatListConfig(application);
    }

    public static ChatListConfig getConfig() {
        return config;
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) config.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Opens the host's search for people to chat with; userProfile ("major year") heads it.
     */
    public static void startSearch(Context context, String userProfile) {
        context.startActivity(new Intent().setClassName(context, SEARCH_ACTIVITY)
                .putExtra("major", userProfile));
    }
}
