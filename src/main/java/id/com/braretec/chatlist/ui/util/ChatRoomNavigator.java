/*
 * Resolves a chat room from one of four sources (a friend, a Room, a QiscusComment or a Qiscus
 * room id) and launches ChatActivity for it. A caller gets a ChatRoomActivityBuilder from a static
 * factory, may set a parent activity, and calls start(), which moves to a background thread and
 * dispatches on whichever source field is set. Each path first checks the Qiscus local data store.
 * On a hit it may rename the room and opens it directly; otherwise it builds or fetches the room
 * on an io thread and opens it on the main thread. Failures are reported with a toast.
 */
package id.com.braretec.chatlist.ui.util;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.data.remote.QiscusApi;
import com.qiscus.sdk.util.QiscusAndroidUtil;

import id.com.braretec.chatlist.ui.chat.ChatActivity;
import id.com.braretec.chatlist.ui.friendlist.FriendListActivity;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.Friend;
import id.com.braretec.chatlist.ui.model.model.Room;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Used to create simple ChatActivity launcher
 */
public class ChatRoomNavigator {
    /**
     * Only the static methods are used; no instance of this class is created.
     */
    private ChatRoomNavigator() {
        // Blank constructor
    }

    /**
     * The builder holds only the friend, so chatType stays 0 because this constructor does not set
     * it.
     */
    public static ChatRoomActivityBuilder startChatWith(Context context, Friend friend) {
        return new ChatRoomActivityBuilder(context, friend);
    }

    public static ChatRoomActivityBuilder openChatRoom(Context context, Room chatroom, int chatType) {
        return new ChatRoomActivityBuilder(context, chatroom, chatType);
    }

    public static ChatRoomActivityBuilder openChatRoom(Context context, QiscusComment qiscusComment, int chatType) {
        return new ChatRoomActivityBuilder(context, qiscusComment, chatType);
    }

    /**
     * Passing -1 here makes start() throw, because -1 is the builder's marker for "no room id".
     */
    public static ChatRoomActivityBuilder openChatRoom(Context context, int qiscusRoomId) {
        return new ChatRoomActivityBuilder(context, qiscusRoomId);
    }

    /**
     * Runs on the background thread from ChatRoomActivityBuilder.start(). Fields are checked in a
     * fixed order: friend before chatroom, chatroom before comment, comment before room id. Each
     * public factory sets just one source, so the order only matters if that changes.
     */
    private static void start(ChatRoomActivityBuilder builder) {
        if (builder.friend != null) {
            openUserChatRoom(builder);
        } else if (builder.chatroom != null) {
            openChatRoom(builder);
        } else if (builder.qiscusComment != null) {
            openQiscusCommentRoom(builder);
        } else if (builder.qiscusRoomId != -1) {
            openQiscusChatRoom(builder);
        } else {
            // Reached when the factory argument was null or the room id was -1; the exception is
            // thrown on the background thread, not in the caller's.
            throw new RuntimeException("No matching candidate chatroom!");
        }
    }

    private static void openUserChatRoom(ChatRoomActivityBuilder builder) {
        Context context = builder.context;
        Friend friend = builder.friend;
        // Friend rooms are keyed by an id derived from the friend id, and the same key is used
        // both for this lookup and for building the room below.
        QiscusChatRoom savedRoom = Qiscus.getDataStore().getChatRoom(DataUtil.generateEmailForJwtToken(friend.getId()));
        if (savedRoom != null) {
            // The cached room is renamed to the friend's current name and saved before opening, so
            // its title follows the friend data.
            savedRoom.setName(friend.getName());
            Qiscus.getDataStore().update(savedRoom);
            openChatRoomActivity(savedRoom, builder);
        } else {
            DataManager mDataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
            // Cache miss: builds the room with the SDK on an io thread and opens the activity on
            // the main thread, while errors go to parseError.
            Qiscus.buildChatRoomWith(DataUtil.generateEmailForJwtToken(friend.getId()))
                    .withTitle(friend.getName())
                    .build()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(qiscusChatRoom -> {
                        openChatRoomActivity(qiscusChatRoom, builder);
                    }, throwable -> parseError(context, throwable));
        }
    }

    private static void openChatRoom(ChatRoomActivityBuilder builder) {
        Context context = builder.context;
        Room chatroom = builder.chatroom;
        // Records the room as unread before opening it, while getUnreadCount still reflects the
        // list item.
        checkUnread(chatroom);
        // The Room id is a numeric string, so "42" looks up Qiscus room 42; a non-numeric id
        // throws NumberFormatException here.
        QiscusChatRoom savedRoom = Qiscus.getDataStore().getChatRoom(Integer.valueOf(chatroom.getId()));
        if (savedRoom != null) {
            // Only one-to-one rooms take the list's name; group rooms keep the name already in the
            // store.
            if (!savedRoom.isGroup()) {
                savedRoom.setName(chatroom.getName());
                Qiscus.getDataStore().update(savedRoom);
            }
            openChatRoomActivity(savedRoom, builder);
        } else {
            // Cache miss: fetches the room, applies the same naming rule and stores it in
            // doOnNext, which runs on the io thread before the result reaches the main thread.
            QiscusApi.getInstance().getChatRoom(Integer.parseInt(chatroom.getId()))
                    .doOnNext(qiscusChatRoom -> {
                        if (!qiscusChatRoom.isGroup()) {
                            qiscusChatRoom.setName(chatroom.getName());
                        }
                        Qiscus.getDataStore().addOrUpdate(qiscusChatRoom);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(qiscusChatRoom -> openChatRoomActivity(qiscusChatRoom, builder),
                            throwable -> {
                                // Sets the first-click-chat preference back to true before
                                // reporting the error.
                                PreferencesHelper.getInstance().setFirstClickChat(true);
                                parseError(context, throwable);
                            });
        }
    }

    private static void openQiscusCommentRoom(ChatRoomActivityBuilder builder) {
        Context context = builder.context;
        QiscusComment qiscusComment = builder.qiscusComment;
        QiscusChatRoom savedRoom = Qiscus.getDataStore().getChatRoom(qiscusComment.getRoomId());
        if (savedRoom != null) {
            // The store is written only when a one-to-one room's name differs from the comment
            // sender, so an unchanged name causes no update.
            if (!savedRoom.isGroup() && !savedRoom.getName().equals(qiscusComment.getSender())) {
                savedRoom.setName(qiscusComment.getSender());
                Qiscus.getDataStore().update(savedRoom);
            }
            openChatRoomActivity(savedRoom, builder);
        } else {
            QiscusApi.getInstance().getChatRoom(qiscusComment.getRoomId())
                    .doOnNext(qiscusChatRoom -> {
                        if (!qiscusChatRoom.isGroup()) {
                            qiscusChatRoom.setName(qiscusComment.getSender());
                        }
                        Qiscus.getDataStore().addOrUpdate(qiscusChatRoom);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(qiscusChatRoom -> openChatRoomActivity(qiscusChatRoom, builder),
                            throwable -> {
                                PreferencesHelper.getInstance().setFirstClickChat(true);
                                parseError(context, throwable);
                            });
        }
    }

    /**
     * Opens a room by raw id and applies no renaming on either the cached or the fetched path.
     */
    private static void openQiscusChatRoom(ChatRoomActivityBuilder builder) {
        Context context = builder.context;
        int roomId = builder.qiscusRoomId;
        QiscusChatRoom savedRoom = Qiscus.getDataStore().getChatRoom(roomId);
        if (savedRoom != null) {
            openChatRoomActivity(savedRoom, builder);
        } else {
            QiscusApi.getInstance().getChatRoom(roomId)
                    .doOnNext(qiscusChatRoom -> Qiscus.getDataStore().addOrUpdate(qiscusChatRoom))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(qiscusChatRoom -> openChatRoomActivity(qiscusChatRoom, builder),
                            throwable -> {
                                // Unlike the other paths, a failure here also sends the user to
                                // FriendListActivity after the toast.
                                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT)
                                        .show();
                                builder.context.startActivity(new Intent(builder.context, FriendListActivity.class));
                            });
        }
    }

    /**
     * actionType comes from the builder and stays 0, since nothing here assigns it.
     */
    private static void openChatRoomActivity(QiscusChatRoom qiscusChatRoom, ChatRoomActivityBuilder builder) {
        Intent chatIntent = ChatActivity.generateIntent(builder.context, qiscusChatRoom, builder.chatType, builder.actionType);

        // With no parent class the chat opens on top of the current task; with one, a new back
        // stack is built.
        if (builder.parentClass == null) {
            startChatActivity(builder.context, chatIntent);
        } else {
            startChatActivity(builder.context, chatIntent, builder.parentClass);
        }
    }

    private static void startChatActivity(Context context, Intent chatIntent) {
        context.startActivity(chatIntent);
    }

    private static void startChatActivity(Context context, Intent chatIntent, Class parentClass) {
        Intent parentIntent = new Intent(context, parentClass);
        // NEW_TASK with CLEAR_TASK replaces the existing task, so after startActivities the stack
        // is exactly parent then chat, and Back from the chat lands on the parent.
        parentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(parentIntent);
        stackBuilder.addNextIntent(chatIntent);
        stackBuilder.startActivities();
    }

    /**
     * Maps the exception type to a message. ConnectException or UnknownHostException give the
     * no-connection text, SocketTimeoutException gives the timeout text, and anything else gets
     * the generic one. Only the top-level type is checked, so a wrapped cause falls through to the
     * generic message.
     */
    private static void parseError(Context context, Throwable t) {
        String msg = "Oops, Something went wrong";
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            msg = "No Connection, Please check your connection";
        }
        if (t instanceof SocketTimeoutException){
            msg = "Connection Timeout";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    private static void checkUnread(Room chatroom) {
        // A count of 0 or less saves nothing.
        if (chatroom.getUnreadCount() > 0) {
            UnreadCountUtil.saveUnreadRoomId(chatroom.getId());
        }
    }



    /**
     * Holds one room source plus launch options; ChatRoomNavigator's static methods read its
     * private fields directly.
     */
    public static class ChatRoomActivityBuilder {
        private Context context;
        private QiscusComment qiscusComment;
        private Friend friend;
        private Room chatroom;
        /**
         * -1 marks "no room id", which start() uses to tell this source apart from an unset one.
         */
        private int qiscusRoomId = -1;
        private int chatType;
        private int actionType;

        private Class parentClass;

        private ChatRoomActivityBuilder(Context context, int qiscusRoomId) {
            this.context = context;
            this.qiscusRoomId = qiscusRoomId;
        }

        private ChatRoomActivityBuilder(Context context, QiscusComment qiscusComment, int chatType) {
            this.context = context;
            this.qiscusComment = qiscusComment;
            this.chatType = chatType;
        }

        private ChatRoomActivityBuilder(Context context, Friend friend) {
            this.friend = friend;
            this.context = context;
        }

        private ChatRoomActivityBuilder(Context context, Room chatroom, int chatType) {
            this.chatroom = chatroom;
            this.context = context;
            this.chatType = chatType;
        }

        /**
         * Returns this so calls can be chained. Set it before start(), since start() reads the
         * fields later on another thread.
         */
        public ChatRoomActivityBuilder withParentClass(Class parentClass) {
            this.parentClass = parentClass;
            return this;
        }

        public void start() {
            // Dispatch runs off the calling thread, so start() returns at once and any exception
            // from start(this) surfaces on the background thread.
            QiscusAndroidUtil.runOnBackgroundThread(() -> {
                ChatRoomNavigator.start(this);
            });
        }
    }

}
