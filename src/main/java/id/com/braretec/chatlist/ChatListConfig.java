package id.com.braretec.chatlist;

import android.app.Application;
import android.content.Context;

/**
 * What the host gives the chat list module: its Application, for preferences, notifications and
 * resources.
 */
public class ChatListConfig {
    private final Application application;

    public ChatListConfig(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application.getApplicationContext();
    }
}
