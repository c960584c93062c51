/*
 * Acts as the single access point for data: it wraps REST calls from the Retrofit service, turns
 * their JSON replies into model objects through DataUtil, and mirrors the signed-in user into the
 * Qiscus chat SDK. The verify, avatar and profile flows parse the server's user and then call
 * Qiscus.setUser(...).save(), so their Observable emits only after the chat account is saved as
 * well. Chat-room lists pair a Realm cache with the network: cached rooms are emitted first and
 * the fetched page follows, and the Cozer variant writes fetched pages back into Realm. signOut
 * resets preferences, Realm, the Qiscus user, notifications and the launcher badge.
 */
package id.com.braretec.chatlist.ui.model;

import android.support.v4.app.NotificationManagerCompat;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.qiscus.sdk.Qiscus;

import id.com.braretec.chatlist.ChatListApp;
import id.com.braretec.chatlist.ui.config.SpecificAppConfig;
import id.com.braretec.chatlist.ui.model.local.ChatPreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.Chatroom;
import id.com.braretec.chatlist.ui.model.model.Conversation;
import id.com.braretec.chatlist.ui.model.model.ConversationMeta;
import id.com.braretec.chatlist.ui.model.model.Friend;
import id.com.braretec.chatlist.ui.model.model.Meta;
import id.com.braretec.chatlist.ui.model.model.MetaFriend;
import id.com.braretec.chatlist.ui.model.model.MetaRoom;
import id.com.braretec.chatlist.ui.model.model.MetaRooms;
import id.com.braretec.chatlist.ui.model.model.Room;
import id.com.braretec.chatlist.ui.model.model.RoomInfo;
import id.com.braretec.chatlist.ui.model.model.TimelineRoomInfo;
import id.com.braretec.chatlist.ui.model.model.User;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import id.com.braretec.chatlist.ui.util.DataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class DataManager {

    /**
     * Key passed with the user's Qiscus email in every Qiscus.setUser call in this class.
     */
    private static final String SDK_KEY = "password";

    /**
     * Injected once and never reassigned; preferences supply the access token sent with
     * authenticated requests, and Realm holds the cached chat rooms.
     */
    private final RetrofitService retrofitService;
    private final PreferencesHelper preferencesHelper;
    private final RealmHelper realmHelper;

    public DataManager(RetrofitService retrofitService,
                       PreferencesHelper preferencesHelper,
                       RealmHelper realmHelper) {
        this.retrofitService = retrofitService;
        this.preferencesHelper = preferencesHelper;
        this.realmHelper = realmHelper;
    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    public RealmHelper getRealmHelper() {
        return realmHelper;
    }

    /**
     * Sends the configured app id with the number, and DataUtil.getData parses the reply's payload
     * into a User. No Qiscus login happens here; in this class that is done only in the verify,
     * avatar and profile flows.
     */
    public Observable<User> signInPhone(String phoneNumber) {
        return retrofitService.signInPhone(SpecificAppConfig.BRARETEC_ENGINE_APP_ID, phoneNumber)
                .map(jsonObject -> DataUtil.getData(jsonObject, User.class));
    }

    public Observable<User> signInEmail(String email) {
        return retrofitService.signInEmail(SpecificAppConfig.BRARETEC_ENGINE_APP_ID, email)
                .map(jsonObject -> DataUtil.getData(jsonObject, User.class));
    }

    public Observable<Map<String, String>> verifyPhone(String phoneNumber, String passcode) {
        return retrofitService.verifyPhone(SpecificAppConfig.BRARETEC_ENGINE_APP_ID, phoneNumber, passcode)
                .map(jsonObject -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("access_token", jsonObject.get("access_token").getAsString());
                    map.put("data", jsonObject.get("data").getAsJsonObject().toString());
                    return map;
                })
                .flatMap(map -> {
                    // LOWER_CASE_WITH_UNDERSCORES maps snake_case JSON keys onto camelCase fields,
                    // e.g. a key full_name would fill a field fullName.
                    User user = new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                            .create()
                            .fromJson(map.get("data"), User.class);

                    // The Qiscus username falls back to the Qiscus email when fullname is null.
                    // The saved account is dropped and the original map re-emitted, so subscribers
                    // get the token only after the chat login succeeds.
                    return Qiscus.setUser(user.getQiscusEmail(), SDK_KEY)
                            .withUsername(user.getFullname() == null ? user.getQiscusEmail() : user.getFullname())
                            .withAvatarUrl(user.getAvatarUrl())
                            .save()
                            .map(qiscusAccount -> map);
                });
    }

    /**
     * The three webinar calls pass the room id straight through and return the raw JsonObject
     * unparsed.
     */
    public Observable<JsonObject> connectWebinar(String roomId) {
        return retrofitService.connectWebinar(roomId);
    }

    public Observable<JsonObject> disconnectWebinar(String roomId) {
        return retrofitService.disconnectWebinar(roomId);
    }

    public Observable<JsonObject> checkTotalOnline(String roomId) {
        return retrofitService.checkTotalOnline(roomId);
    }

    public Observable<Map<String, String>> verifyEmail(String email, String passcode) {
        // Same steps as verifyPhone, with the email as identifier; the map keys access_token and
        // data are the same.
        return retrofitService.verifyEmail(SpecificAppConfig.BRARETEC_ENGINE_APP_ID, email, passcode)
                .map(jsonObject -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("access_token", jsonObject.get("access_token").getAsString());
                    map.put("data", jsonObject.get("data").getAsJsonObject().toString());
                    return map;
                })
                .flatMap(map -> {
                    User user = new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                            .create()
                            .fromJson(map.get("data"), User.class);

                    return Qiscus.setUser(user.getQiscusEmail(), SDK_KEY)
                            .withUsername(user.getFullname() == null ? user.getQiscusEmail() : user.getFullname())
                            .withAvatarUrl(user.getAvatarUrl())
                            .save()
                            .map(qiscusAccount -> map);
                });
    }

    public void signOut() {
        // The Firebase token is read before clearData and written back after it, so the push token
        // survives sign-out while every other preference is wiped; reversing these steps would
        // lose it.
        String firebaseToken = preferencesHelper.getFirebaseToken();
        preferencesHelper.clearData();
        ChatPreferencesHelper.getInstance().clearData();
        preferencesHelper.putFirebaseToken(firebaseToken);
        // Drops every cached Realm object, then ends the Qiscus session.
        realmHelper.deleteAll();
        Qiscus.clearUser();

        // Clears shown notifications and the launcher icon badge count so nothing from the old
        // account stays visible.
        NotificationManagerCompat.from(ChatListApp.getConfig().getApplication()).cancelAll();
        ShortcutBadger.removeCount(ChatListApp.getConfig().getContext());
    }

    public Observable<User> updateAvatar(File imageFile) {
        // Multipart upload: the access token travels as a text/plain part, and the file goes under
        // the form field avatar_file with its own file name.
        RequestBody rbAccessToken = RequestBody.create(MediaType.parse("text/plain"), preferencesHelper.getAccessToken());
        RequestBody rbImage = RequestBody.create(MediaType.parse("image/*"), imageFile);
        MultipartBody.Part image = MultipartBody.Part.createFormData("avatar_file", imageFile.getName(), rbImage);

        // The returned user is saved to Qiscus again so the chat avatar follows the new URL; the
        // stream emits the server's User, not the Qiscus account.
        return retrofitService.updateAvatar(rbAccessToken, image)
                .map(jsonObject -> DataUtil.getData(jsonObject, User.class))
                .flatMap(user -> Qiscus.setUser(user.getQiscusEmail(), SDK_KEY)
                        .withUsername(user.getFullname() == null ? user.getQiscusEmail() : user.getFullname())
                        .withAvatarUrl(user.getAvatarUrl())
                        .save()
                        .map(qiscusAccount -> user));
    }

    public Observable<User> updateProfile(String fullname, String email, String gender, String dateOfBirth,
                                          String country, String status) {
        // The literal true fills a fixed argument of the service call between dateOfBirth and
        // country; the result is pushed to Qiscus as in updateAvatar.
        return retrofitService.updateProfile(
                preferencesHelper.getAccessToken(), fullname, email, gender, dateOfBirth, true, country, status)
                .map(jsonObject -> DataUtil.getData(jsonObject, User.class))
                .flatMap(user -> Qiscus.setUser(user.getQiscusEmail(), SDK_KEY)
                        .withUsername(user.getFullname() == null ? user.getQiscusEmail() : user.getFullname())
                        .withAvatarUrl(user.getAvatarUrl())
                        .save()
                        .map(qiscusAccount -> user));
    }

    // Conversation List Module
    public Observable<MetaRooms> syncChatrooms(int page) {
        // Fetches one page and keeps only rooms whose getDisplayed() is true; for example, a page
        // of 10 rooms with 3 not displayed yields 7 rooms, while the meta is parsed from the whole
        // page.
        return retrofitService.getConversationList(page)
                .map(jsonObject -> {
                    JsonObject dataRoom = jsonObject.getAsJsonObject("data");
                    MetaRoom meta = DataUtil.getDataMeta(dataRoom, MetaRoom.class);
                    List<Room> rooms = DataUtil.getDataListRoom(dataRoom, Room[].class);

                    List<Room> displayedRooms = new ArrayList<>();
                    for (Room room : rooms) {
                        if (room.getDisplayed()) {
                            displayedRooms.add(room);
                        }
                    }
                    return new MetaRooms(meta, displayedRooms);
                });
    }

    public Observable<MetaRooms> getChatrooms(int page) {
        // Realm rooms are read when this method is called, not on subscribe, and are paired with a
        // null meta.
        Observable<MetaRooms> local = Observable.just(new MetaRooms(null, realmHelper.getChatrooms()));

        // A network error becomes null and is filtered out, so on failure subscribers see only the
        // cached emission and the stream completes without an error. merge subscribes to local
        // first, and just emits at once, so the cache arrives before the network result.
        Observable<MetaRooms> networks = syncChatrooms(page)
                .onErrorReturn(throwable -> null).filter(conversation -> conversation != null);
        return Observable.merge(local, networks);
    }

    //Create Conversation

    public Observable<Chatroom> createChatrooms(long contactId, int qiscusRoomId) {
        // Creates the server-side conversation linking the contact to an existing Qiscus room id;
        // DataUtil.getDataChatroom builds the Chatroom.
        return retrofitService.createConversations(preferencesHelper.getAccessToken(), contactId, qiscusRoomId)
                .map(jsonObject -> DataUtil.getDataChatroom(jsonObject));
    }

    //Get Friend List
    public Observable<List<Friend>> getFriendList(int page) {
        // Filters friends by the stored profile's faculty and major ids; a null profile throws
        // while building the request, before anything is sent.
        return retrofitService.getFriendList(page, PreferencesHelper.getInstance().getProfile().getFaculty_id(),
                PreferencesHelper.getInstance().getProfile().getMajor_id())
                .map(jsonObject -> DataUtil.getDataListFriend(jsonObject, Friend[].class));
    }

    //Get Meta Friend List
    public Observable<MetaFriend> getMetaFriendList(int page) {
        // Same request as getFriendList, but it also parses the pagination meta and pairs it with
        // the list.
        return retrofitService.getFriendList(page, PreferencesHelper.getInstance().getProfile().getFaculty_id(),
                PreferencesHelper.getInstance().getProfile().getMajor_id())
                .map(jsonObject -> {
                    Meta meta = DataUtil.getDataMetaFriend(jsonObject, Meta.class);
                    List<Friend> friends = DataUtil.getDataListFriend(jsonObject, Friend[].class);
                    return new MetaFriend(meta, friends);
                });

    }

    //Get Jwt Token
    public Observable<JsonObject> setJwtToken(String nonce, String email) {
        // The JsonObject holding the token is returned as is for the caller to read.
        return retrofitService.getJwtToken(nonce, email);
    }

    //Start conversation
    public Observable<RoomInfo> startConversation(String roomId, String targetId, String targetEmail, int actionType) {
        return retrofitService.startConversation(roomId, targetId, targetEmail, actionType)
                .map(jsonObject -> DataUtil.getData(jsonObject, RoomInfo.class));
    }

    //get conversation list
    public Observable<List<Room>> getConversationList(int page) {
        // Unlike syncChatrooms, returns every room on the page, with no displayed filter and no
        // meta.
        return retrofitService.getConversationList(page)
                .map(jsonObject -> {
                    JsonObject dataRoom = jsonObject.getAsJsonObject("data");
                    return DataUtil.getDataListRoom(dataRoom, Room[].class);
                });
    }

    //Request chat
    public Observable<RoomInfo> requestChat(String roomId) {
        // requestChat and confirmChat both parse the reply into RoomInfo in the same way as
        // startConversation.
        return retrofitService.requestChat(roomId)
                .map(jsonObject -> DataUtil.getData(jsonObject, RoomInfo.class));
    }

    //Confirm Chat
    public Observable<RoomInfo> confirmChat(String roomId) {
        return retrofitService.confirmChat(roomId)
                .map(jsonObject -> DataUtil.getData(jsonObject, RoomInfo.class));
    }

    //User check chat
    public Observable<Void> userCheckChat(String name, String email, String friendId) {
        // Observable<Void> carries no data, so subscribers learn only whether the call succeeded
        // or failed.
        return retrofitService.userCheckChat(name, email, friendId);
    }

    //initiate Conversation
    public Observable<TimelineRoomInfo> initiateConversation(String targetId, String targetEmail, String targetName, int actionType) {
        // Parsed with getDataTimeline rather than getData.
        return retrofitService.initiateConversation(targetId, targetEmail, targetName, actionType)
                .map(jsonObject -> DataUtil.getDataTimeline(jsonObject, TimelineRoomInfo.class));
    }

    //Conversation List From Cozer
    public Observable<Conversation> syncChatroomsCozer(int page) {
        // Parses meta and rooms, then stores the rooms in Realm as a side effect before the
        // Conversation reaches subscribers.
        return retrofitService.getConversationList(page)
                .map(jsonObject -> {
                    JsonObject dataRoom = jsonObject.getAsJsonObject("data");
                    ConversationMeta metas = DataUtil.getDataMeta(dataRoom, ConversationMeta.class);
                    List<Room> data = DataUtil.getDataListRoom(dataRoom, Room[].class);
                    return new Conversation(metas, data);
                }).doOnNext(roomList -> {
                    // Page 0 goes to saveChatrooms; any other page, say 2, goes to updateChatrooms
                    // along with that page number.
                    if (page == 0) {
                        realmHelper.saveChatrooms(roomList.getChatroomList());
                    } else {
                        realmHelper.updateChatrooms(roomList.getChatroomList(), page);
                    }
                });

    }

    public Observable<Conversation> getChatroomsCozer(int page) {
        // Same cache-then-network merge as getChatrooms; since the network leg writes to Realm,
        // the next call's local emission includes the pages fetched so far.
        Observable<Conversation> local = Observable.just(new Conversation(null, realmHelper.getChatrooms()));

        Observable<Conversation> network = syncChatroomsCozer(page)
                .onErrorReturn(throwable -> null).filter(rooms -> (rooms != null));
        return Observable.merge(local, network);
    }
}
