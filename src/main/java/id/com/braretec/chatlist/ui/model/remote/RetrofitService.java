/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one endpoint and binds
 * its arguments to form fields, query parameters, multipart parts or path segments. Each returns
 * an RxJava Observable of a raw Gson JsonObject, except one that returns Void, so callers pick out
 * fields themselves. Most /api/v1 endpoints take the access token as an explicit argument, while
 * the /api/chat, /api/auth and /api/usercheck endpoints take none. The nested Creator builds one
 * shared implementation through RetrofitFactory.
 */
package id.com.braretec.chatlist.ui.model.remote;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RetrofitService {

    @FormUrlEncoded
    @POST("/api/v1/me/logout")
    Observable<JsonObject> logoutSession(@Field("access_token") String accessToken,
                                         @Field("devicetoken") String devicetoken);

    /**
     * A List bound to a key ending in [] is sent as one pair per element, so phone numbers [a, b]
     * become phone_number[]=a&phone_number[]=b, and an empty list adds no pair at all.
     */
    @FormUrlEncoded
    @POST("/api/v1/contacts/sync")
    Observable<JsonObject> syncContacts(@Field("access_token") String accessToken,
                                        @Field("phone_number[]") List<String> phoneNumbers);

    /**
     * This and the two other contact searches differ only in the path and the single key sent:
     * phone_number, email or qiscus_email.
     */
    @FormUrlEncoded
    @POST("/api/v1/contacts/search")
    Observable<JsonObject> searchContactByPhone(@Field("access_token") String accessToken,
                                                @Field("phone_number") String phone);

    @FormUrlEncoded
    @POST("/api/v1/contacts/search_by_email")
    Observable<JsonObject> searchContactByEmail(@Field("access_token") String accessToken,
                                                @Field("email") String email);

    @FormUrlEncoded
    @POST("/api/v1/me/register_device_token")
    Observable<JsonObject> registerDeviceToken(@Field("access_token") String accessToken,
                                               @Field("devicetoken") String devicetoken,
                                               @Field("user_type") String userType);

    @FormUrlEncoded
    @POST("/api/v1/contacts/search_by_qiscus_email")
    Observable<JsonObject> searchContactByQiscusEmail(
            @Field("access_token") String accessToken,
            @Field("qiscus_email") String qiscusEmail);

    /**
     * In this multipart POST the token travels as its own part, so the caller must wrap the string
     * in a RequestBody; the file part is a MultipartBody.Part that supplies its own headers,
     * including its form name.
     */
    @Multipart
    @POST("/api/v1/files/uploader")
    Observable<JsonObject> upload(
            @Part("access_token") RequestBody token,
            @Part MultipartBody.Part file);

    /**
     * Each verify call below repeats the app id and the phone or email of its matching sign-in
     * call and adds the passcode; none of these four takes an access token.
     */
    @FormUrlEncoded
    @POST("/api/v1/auth")
    Observable<JsonObject> signInPhone(@Field("user[app_id]") String appId,
                                                @Field("user[phone_number]") String phone);

    @FormUrlEncoded
    @POST("/api/v1/auth/verify")
    Observable<JsonObject> verifyPhone(@Field("user[app_id]") String appId,
                                                @Field("user[phone_number]") String phone,
                                                @Field("user[passcode]") String passcode);

    @FormUrlEncoded
    @POST("/api/v1/auth_email")
    Observable<JsonObject> signInEmail(@Field("user[app_id]") String appId,
                                                @Field("user[email]") String email);

    @FormUrlEncoded
    @POST("/api/v1/auth_email/verify")
    Observable<JsonObject> verifyEmail(@Field("user[app_id]") String appId,
                                                @Field("user[email]") String email,
                                                @Field("user[passcode]") String passcode);

    /**
     * Sends only the access token and callee_email to the calls endpoint.
     */
    @FormUrlEncoded
    @POST("/api/v1/calls")
    Observable<JsonObject> systemEventMessege(
            @Field("access_token") String token,
            @Field("callee_email") String email
    );

    /**
     * This overload omits page entirely, while the next one adds it; both hit the same GET path.
     */
    @GET("/api/v1/chat/conversations")
    Observable<JsonObject> getConversations(@Query("access_token") String token);

    @GET("/api/v1/chat/conversations")
    Observable<JsonObject> getConversations(@Query("access_token") String token,
                                            @Query("page") int page);

    /**
     * The {qiscus_room_id} placeholder is filled from the long argument, and the user ids go as
     * repeated user_id[] fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/{qiscus_room_id}/admins")
    Observable<JsonObject> addGroupAdmin(@Path("qiscus_room_id") long qiscusRoomId,
                                         @Field("access_token") String accessToken,
                                         @Field("user_id[]") List<Long> userId);

    /**
     * Joins by unique_id together with the creator's user id rather than by a room id.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/join_room_with_unique_id")
    Observable<JsonObject> joinRoomWithUniqeId(
            @Field("access_token") String accessToken,
            @Field("creator_user_id") long creatorUserId,
            @Field("unique_id") String uniqueId);

    /**
     * qiscusRoomId is an int here and in the group calls, while the admin and participant calls
     * take long room ids.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations")
    Observable<JsonObject> createConversations(
            @Field("access_token") String accessToken,
            @Field("target_user_id") long targetUserId,
            @Field("qiscus_room_id") int qiscusRoomId);

    /**
     * The boolean is form-encoded as its text, so is_official_chat is sent as true or false.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/group_chat")
    Observable<JsonObject> createGroupConversations(
            @Field("access_token") String accessToken,
            @Field("chat_name") String chatName,
            @Field("target_user_id[]") List<Long> targetUserId,
            @Field("qiscus_room_id") int qiscusRoomId,
            @Field("is_official_chat") boolean isOfficialChat,
            @Field("group_avatar_url") String groupAvatarUrl);

    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/change_group_name")
    Observable<JsonObject> changeGroupName(
            @Field("access_token") String accessToken,
            @Field("chat_room_id") long chatRoomId,
            @Field("group_chat_name") String groupName);

    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/change_group_avatar")
    Observable<JsonObject> changeGroupAvatar(
            @Field("access_token") String accessToken,
            @Field("chat_room_id") long chatRoomId,
            @Field("group_avatar") String groupAvatar);

    /**
     * Here the access token comes first and the room id second, the reverse of addGroupAdmin;
     * Retrofit binds by annotation, so only the Java argument order differs.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/{room_id}/participants")
    Observable<JsonObject> addGroupParticipant(@Field("access_token") String accessToken,
                                               @Path("room_id") long roomId,
                                               @Field("user_id[]") List<Long> userId);

    /**
     * A Retrofit DELETE carries no form body, so the token and ids go in the query string, again
     * as repeated user_id[] keys.
     */
    @DELETE("/api/v1/chat/conversations/{room_id}/participants")
    Observable<JsonObject> removeGroupParticipant(@Path("room_id") long roomId,
                                                  @Query("access_token") String accessToken,
                                                  @Query("user_id[]") List<Long> userId);

    /**
     * The room id is sent twice, once in the path and once as a form field, and the two come from
     * separate int arguments.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/{qiscus_room_id}/leave_group")
    Observable<JsonObject> leaveGroup(@Path("qiscus_room_id") int qiscusRoomId,
                                      @Field("access_token") String accessToken,
                                      @Field("qiscus_room_id") int room_id);

    @DELETE("/api/v1/chat/conversations/{qiscus_room_id}/admins")
    Observable<JsonObject> removeGroupAdmin(@Path("qiscus_room_id") long qiscusRoomId,
                                            @Query("access_token") String accessToken,
                                            @Query("user_id[]") List<Long> userId);

    @GET("/api/v1/me/features")
    Observable<JsonObject> getMeFeatures(@Query("access_token") String accessToken);

    /**
     * This shares its path with createGroupConversations but is a GET keyed by qiscus_room_id in
     * the query.
     */
    @GET("/api/v1/chat/conversations/group_chat")
    Observable<JsonObject> getChatroomByRoomId(
            @Query("access_token") String accessToken,
            @Query("qiscus_room_id") int qiscusRoomId);

    /**
     * Every profile field is sent on each call. A null String is left out of the form by Retrofit
     * rather than sent empty, while isPublic always goes as true or false.
     */
    @FormUrlEncoded
    @POST("/api/v1/me/update_profile")
    Observable<JsonObject> updateProfile(@Field("access_token") String accessToken,
                                         @Field("user[fullname]") String fullname,
                                         @Field("user[email]") String email,
                                         @Field("user[gender]") String gender,
                                         @Field("user[date_of_birth]") String dob,
                                         @Field("user[is_public]") boolean isPublic,
                                         @Field("user[country_name]") String countryName,
                                         @Field("user[description]") String description);

    /**
     * Has the same multipart shape as upload: the token as a RequestBody part plus one file part.
     */
    @Multipart
    @POST("/api/v1/me/update_avatar")
    Observable<JsonObject> updateAvatar(@Part("access_token") RequestBody accessToken,
                                        @Part MultipartBody.Part file);

    @GET("/api/v1/contacts")
    Observable<JsonObject> getContacts(@Query("access_token") String accessToken);

    @GET("/api/v1/announcements/last")
    Observable<JsonObject> getLastAnnouncement(@Query("access_token") String accessToken);

    /**
     * This and the /api/chat endpoints below take no token argument; page, faculty_id and major_id
     * are primitives, so each is always present in the query.
     */
    @GET("/api/chat/conversations")
    Observable<JsonObject> getConversationList(@Query("page") int page);

    @GET("/api/chat/friends")
    Observable<JsonObject> getFriendList(@Query("page") int page,
                                         @Query("faculty_id") int facultyId,
                                         @Query("major_id") int majorId);

    /**
     * Room and target ids are Strings here, unlike the numeric ids of the /api/v1 calls, and
     * action_type is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("/api/chat/start_conversation")
    Observable<JsonObject> startConversation(
            @Field("room_id") String roomId,
            @Field("target_id") String targetId,
            @Field("target_email") String targetEmail,
            @Field("action_type") int actionType);

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path, whereas
     * the slash-prefixed paths replace that path from the host root; the same holds for disconnect
     * and total_online.
     */
    @FormUrlEncoded
    @POST("api/chat/webinar/connect")
    Observable<JsonObject> connectWebinar(@Field("room_id") String roomId);

    @FormUrlEncoded
    @POST("api/chat/webinar/disconnect")
    Observable<JsonObject> disconnectWebinar(@Field("room_id") String roomId);

    /**
     * Pins are added here with a POST and removed by deletePinChats with a DELETE on the same
     * path; both send the room ids as repeated qiscus_room_id[] entries, as form fields here and
     * as query parameters there.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/pin_chats")
    Observable<JsonObject> addPinChats(@Field("access_token") String accessToken,
                                       @Field("qiscus_room_id[]") List<Integer> qiscusRoomId);

    @DELETE("/api/v1/chat/conversations/pin_chats")
    Observable<JsonObject> deletePinChats(@Query("access_token") String accessToken,
                                          @Query("qiscus_room_id[]") List<Integer> qiscusRoomId);

    @FormUrlEncoded
    @POST("/api/v1/contacts")
    Observable<JsonObject> addContact(@Field("access_token") String accessToken,
                                      @Field("contact_id") long contactId);

    /**
     * The contact id is sent under user_id here, while deleteFavoriteContact puts it into the path
     * instead.
     */
    @FormUrlEncoded
    @POST("/api/v1/contacts/favorites")
    Observable<JsonObject> addFavoriteContact(@Field("access_token") String accessToken,
                                              @Field("user_id") long contactId);

    @DELETE("/api/v1/contacts/favorites/{user_id}")
    Observable<JsonObject> deleteFavoriteContact(@Path("user_id") long contactId,
                                                 @Query("access_token") String accessToken);

    /**
     * With Observable<Void> the response body is not converted, so subscribers learn only whether
     * the call completed or failed.
     */
    @FormUrlEncoded
    @POST("/api/usercheck")
    Observable<Void> userCheckChat(@Field("name") String name,
                                   @Field("email") String email,
                                   @Field("friend_id") String friendId);

    @FormUrlEncoded
    @POST("/api/chat/request_chat")
    Observable<JsonObject> requestChat(@Field("room_id") String roomId);

    @FormUrlEncoded
    @POST("/api/chat/confirm_chat")
    Observable<JsonObject> confirmChat(@Field("room_id") String roomId);

    @FormUrlEncoded
    @POST("api/chat/webinar/total_online")
    Observable<JsonObject> checkTotalOnline(@Field("room_id") String roomId);

    /**
     * A GET with app id, platform and version as query parameters and no token.
     */
    @GET("/api/v1/utilities/mobile_apps_version")
    Observable<JsonObject> checkAppVersion(@Query("app_id") String appId,
                                           @Query("platform") String platform,
                                           @Query("version") String version);

    /**
     * Posts a nonce and email to /api/auth, a path separate from the /api/v1/auth sign-in
     * endpoints, with no app id or token.
     */
    @FormUrlEncoded
    @POST("/api/auth")
    Observable<JsonObject> getJwtToken(@Field("nonce") String nonce,
                                       @Field("email") String email);

    /**
     * Works like startConversation but drops room_id and adds target_name.
     */
    @FormUrlEncoded
    @POST("/api/chat/initiate_conversation")
    Observable<JsonObject> initiateConversation(
            @Field("target_id") String targetId,
            @Field("target_email") String targetEmail,
            @Field("target_name") String targetName,
            @Field("action_type") int actionType);

    /**
     * Caches one Retrofit proxy so getInstance callers share it instead of going through
     * RetrofitFactory each time.
     */
    class Creator {
        private static RetrofitService INSTANCE;

        /**
         * On first use this builds the proxy via RetrofitFactory.newInstance().create, and later
         * calls return the stored object.
         */
        public static RetrofitService getInstance() {
            if (INSTANCE == null)
                INSTANCE = RetrofitFactory.newInstance().create(RetrofitService.class);
            return INSTANCE;
        }
    }

}
