// Stand-in for Qiscus Chat SDK 2.13's Qiscus facade. The chat service behind it is the in-process
// QiscusApi stand-in; the signed-in account and the local room store live in memory.
package com.qiscus.sdk;

import android.app.Application;

import com.qiscus.nirmana.Nirmana;
import com.qiscus.sdk.data.local.QiscusDataStore;
import com.qiscus.sdk.data.model.QiscusAccount;
import com.qiscus.sdk.data.model.QiscusChatConfig;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.remote.QiscusApi;

import java.util.List;

import rx.Observable;

/**
 * Chat SDK set-up, sign-in and room building.
 */
public class Qiscus {
    private static final QiscusDataStore DATA_STORE = new QiscusDataStore();
    private static final QiscusChatConfig CHAT_CONFIG = new QiscusChatConfig();
    private static Application apps;
    private static String appId;
    /**
     * Held only in memory, so after a process restart hasSetupUser is false until setUser or
     * setUserAsObservable runs again, while the SDK keeps the signed-in account in stored
     * preferences.
     */
    private static QiscusAccount account;

    public static void init(Application application, String qiscusAppId) {
        apps = application;
        appId = qiscusAppId;
        Nirmana.init(application);
    }

    public static Application getApps() {
        return apps;
    }

    public static String getAppId() {
        return appId;
    }

    public static SetUserBuilder setUser(String email, String key) {
        return new SetUserBuilder(email, key);
    }

    public static Observable<QiscusAccount> setUserAsObservable(String token) {
        return QiscusApi.getInstance().login(token).doOnNext(Qiscus::saveAccount);
    }

    private static synchronized void saveAccount(QiscusAccount qiscusAccount) {
        account = qiscusAccount;
    }

    public static synchronized boolean hasSetupUser() {
        return account != null;
    }

    public static synchronized QiscusAccount getQiscusAccount() {
        return account;
    }

    public static synchronized void clearUser() {
        account = null;
        DATA_STORE.clear();
    }

    public static QiscusDataStore getDataStore() {
        return DATA_STORE;
    }

    public static QiscusChatConfig getChatConfig() {
        return CHAT_CONFIG;
    }

    public static ChatBuilder buildChatRoomWith(String email) {
        return new ChatBuilder(email);
    }

    public static GroupChatBuilder buildGroupChatRoom(String name, List<String> emails) {
        return new GroupChatBuilder(name, emails);
    }

    public static class SetUserBuilder {
        private final String email;
        private final String password;
        private String username;
        private String avatarUrl;

        private SetUserBuilder(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public SetUserBuilder withUsername(String username) {
            this.username = username;
            return this;
        }

        public SetUserBuilder withAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Observable<QiscusAccount> save() {
            return QiscusApi.getInstance().loginOrRegister(email, password, username, avatarUrl)
                    .doOnNext(Qiscus::saveAccount);
        }
    }

    /**
     * Builds the one-to-one room with a user: the stored one, else the service's (made on first
     * use), named with the title if one is given.
     */
    public static class ChatBuilder {
        private final String email;
        private String title;

        private ChatBuilder(String email) {
            this.email = email;
        }

        public ChatBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Observable<QiscusChatRoom> build() {
            return Observable.defer(() -> {
                QiscusChatRoom saved = DATA_STORE.getChatRoom(email);
                if (saved != null) {
                    return Observable.just(saved);
                }
                return QiscusApi.getInstance().getChatRoom(email).doOnNext(room -> {
                    if (title != null) {
                        room.setName(title);
                    }
                    DATA_STORE.addOrUpdate(room);
                });
            });
        }
    }

    public static class GroupChatBuilder {
        private final String name;
        private final List<String> emails;
        private String avatarUrl;

        private GroupChatBuilder(String name, List<String> emails) {
            this.name = name;
            this.emails = emails;
        }

        public GroupChatBuilder withAvatar(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public void build(ChatBuilderListener listener) {
            QiscusApi.getInstance().createGroupChatRoom(name, emails, avatarUrl)
                    .doOnNext(DATA_STORE::addOrUpdate)
                    .subscribe(listener::onSuccess, listener::onError);
        }
    }

    public interface ChatBuilderListener {
        void onSuccess(QiscusChatRoom qiscusChatRoom);

        void onError(Throwable throwable);
    }
}
