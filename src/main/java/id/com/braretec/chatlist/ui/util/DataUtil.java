package id.com.braretec.chatlist.ui.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import id.com.braretec.chatlist.ui.model.model.Chatroom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the chat server's answers: the item under "data", a list under "data" (friends) or "rooms"
 * (conversations) and the paging under "meta". Keys are snake_case ("avatar_url" fills avatarUrl).
 */
public class DataUtil {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    public static <T> T getData(JsonObject json, Class<T> type) {
        return GSON.fromJson(json.get("data"), type);
    }

    public static Chatroom getDataChatroom(JsonObject json) {
        return getData(json, Chatroom.class);
    }

    public static <T> T getDataTimeline(JsonObject json, Class<T> type) {
        return getData(json, type);
    }

    public static <T> T getDataMeta(JsonObject json, Class<T> type) {
        return GSON.fromJson(json.get("meta"), type);
    }

    public static <T> T getDataMetaFriend(JsonObject json, Class<T> type) {
        return getDataMeta(json, type);
    }

    public static <T> List<T> getDataListRoom(JsonObject json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(GSON.fromJson(json.get("rooms"), type)));
    }

    public static <T> List<T> getDataListFriend(JsonObject json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(GSON.fromJson(json.get("data"), type)));
    }

    /**
     * The chat identity of a user: the id followed by Constant.QISCUS_EMAIL_FORMAT.
     */
    public static String generateEmailForJwtToken(String userId) {
        return userId + Constant.QISCUS_EMAIL_FORMAT;
    }
}
