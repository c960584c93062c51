// Stand-in for Qiscus Chat SDK 2.13's QiscusApi. Instead of calling the chat server, it IS the chat
// service, kept in memory in this process: accounts, rooms (a one-to-one room is reused for the
// same pair) and their comments. Identity tokens (JWT) are read, not verified: the user comes from
// the payload claims "email" (or "prn"/"sub"), "name" (or "username") and "avatar_url" (or "avatar").
package com.qiscus.sdk.data.remote;

import android.util.Base64;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusAccount;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.data.model.QiscusNonce;
import com.qiscus.sdk.data.model.QiscusRoomMember;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import rx.Observable;

/**
 * The chat service.
 */
public class QiscusApi {
    private static final QiscusApi INSTANCE = new QiscusApi();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, QiscusAccount> accounts = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<Integer, Room> rooms = new HashMap<>();
    private final Map<Integer, List<QiscusComment>> comments = new HashMap<>();
    private int lastId;

    public static QiscusApi getInstance() {
        return INSTANCE;
    }

    public Observable<QiscusNonce> requestNonce() {
        // The nonce is made here as 32 random hex digits that expire ten minutes (600000 ms) from
        // now, whereas the SDK's QiscusApi requests the nonce from the chat server.
        return Observable.fromCallable(() -> new QiscusNonce(new Date(System.currentTimeMillis() + 600000), randomHex()));
    }

    /**
     * Signs a user in with a password, registering the user on first use.
     */
    public Observable<QiscusAccount> loginOrRegister(String email, String password, String username, String avatarUrl) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                String known = passwords.get(email);
                if (known != null && !known.equals(password)) {
                    throw new SecurityException("Wrong password for " + email);
                }
                passwords.put(email, password);
                return saveUser(email, username, avatarUrl);
            }
        });
    }

    /**
     * Signs a user in with an identity token.
     */
    public Observable<QiscusAccount> login(String token) {
        return Observable.fromCallable(() -> {
            // Only the payload, the second dot-separated part, is decoded here, whereas the SDK's
            // QiscusApi sends the whole token to the chat server and takes the account from its
            // reply.
            String[] parts = token.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1],
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.forName("UTF-8")));
            String email = claims.optString("email", claims.optString("prn", claims.optString("sub", "")));
            if (email.isEmpty()) {
                throw new IllegalArgumentException("Identity token names no user");
            }
            synchronized (this) {
                return saveUser(email, claims.optString("name", claims.optString("username", null)),
                        claims.optString("avatar_url", claims.optString("avatar", null)));
            }
        });
    }

    public Observable<QiscusChatRoom> getChatRoom(int roomId) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                Room room = rooms.get(roomId);
                if (room == null) {
                    throw new NoSuchElementException("Room " + roomId + " not found");
                }
                return room.toChatRoom(me().getEmail());
            }
        });
    }

    /**
     * The one-to-one room of the signed-in user with the given user, made on first use.
     */
    public Observable<QiscusChatRoom> getChatRoom(String withEmail) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                String email = me().getEmail();
                for (Room room : rooms.values()) {
                    if (!room.group && room.emails.contains(email) && room.emails.contains(withEmail)) {
                        return room.toChatRoom(email);
                    }
                }
                return newRoom(null, false, null, Arrays.asList(email, withEmail)).toChatRoom(email);
            }
        });
    }

    public Observable<QiscusChatRoom> createGroupChatRoom(String name, List<String> emails, String avatarUrl) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<String> members = new ArrayList<>(emails);
                String email = me().getEmail();
                if (!members.contains(email)) {
                    members.add(0, email);
                }
                return newRoom(name, true, avatarUrl, members).toChatRoom(email);
            }
        });
    }

    public Observable<QiscusComment> postComment(QiscusComment comment) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                if (!rooms.containsKey(comment.getRoomId())) {
                    throw new NoSuchElementException("Room " + comment.getRoomId() + " not found");
                }
                // The id comes from the counter that accounts and rooms share, so comment ids skip
                // numbers (room 3, then comment 4), whereas the SDK's QiscusApi uses the id the
                // server returns.
                comment.setId(++lastId);
                comment.setTime(new Date());
                comments.get(comment.getRoomId()).add(comment);
                return comment;
            }
        });
    }

    /**
     * The comments of a room, oldest first.
     */
    public Observable<List<QiscusComment>> getComments(int roomId) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<QiscusComment> list = comments.get(roomId);
                if (list == null) {
                    throw new NoSuchElementException("Room " + roomId + " not found");
                }
                return new ArrayList<>(list);
            }
        });
    }

    private QiscusAccount me() {
        QiscusAccount account = Qiscus.getQiscusAccount();
        if (account == null) {
            throw new IllegalStateException("Please set Qiscus user before start the chatting!");
        }
        return account;
    }

    private QiscusAccount saveUser(String email, String username, String avatarUrl) {
        QiscusAccount account = accounts.get(email);
        if (account == null) {
            account = new QiscusAccount();
            account.setId(++lastId);
            account.setEmail(email);
            account.setUsername(email);
            account.setToken(randomHex());
            accounts.put(email, account);
        }
        if (username != null) {
            account.setUsername(username);
        }
        if (avatarUrl != null) {
            account.setAvatar(avatarUrl);
        }
        return account;
    }

    private Room newRoom(String name, boolean group, String avatarUrl, List<String> emails) {
        Room room = new Room(++lastId, name, group, avatarUrl, emails);
        rooms.put(room.id, room);
        comments.put(room.id, new ArrayList<>());
        return room;
    }

    private String randomHex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private final class Room {
        final int id;
        final String name;
        final boolean group;
        final String avatarUrl;
        final List<String> emails;

        Room(int id, String name, boolean group, String avatarUrl, List<String> emails) {
            this.id = id;
            this.name = name;
            this.group = group;
            this.avatarUrl = avatarUrl;
            this.emails = emails;
        }

        /**
         * A fresh copy as the given user sees it: a one-to-one room is named after the other user.
         */
        QiscusChatRoom toChatRoom(String viewer) {
            QiscusChatRoom chatRoom = new QiscusChatRoom();
            chatRoom.setId(id);
            chatRoom.setGroup(group);
            chatRoom.setAvatarUrl(avatarUrl);
            chatRoom.setName(name);
            for (String email : emails) {
                QiscusAccount account = accounts.get(email);
                QiscusRoomMember member = new QiscusRoomMember();
                member.setEmail(email);
                member.setUsername(account == null ? email : account.getUsername());
                member.setAvatar(account == null ? null : account.getAvatar());
                chatRoom.getMember().add(member);
                if (name == null && !email.equals(viewer)) {
                    chatRoom.setName(member.getUsername());
                }
            }
            return chatRoom;
        }
    }
}
