package com.evtetra.mentoring.data.remote.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import id.zelory.benih.util.Bson;

import java.util.List;

/**
 * The server's answer: status "success" or "failed", a message, and the data object whose keys
 * hold the results.
 */
public class Response {
    private String status;
    private String message;
    private JsonObject data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return "success".equals(status);
    }

    public JsonObject getData() {
        return data;
    }

    /** The data under key as the given type, or null if absent. */
    public <T> T getResult(String key, Class<T> type) {
        JsonElement result = data == null ? null : data.get(key);
        return result == null ? null : Bson.pluck().getParser().fromJson(result, type);
    }

    /** The list under key with elements of the given type, or null if absent. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getResults(String key, Class<T> type) {
        JsonElement result = data == null ? null : data.get(key);
        return result == null ? null
                : (List<T>) Bson.pluck().getParser().fromJson(result, TypeToken.getParameterized(List.class, type).getType());
    }
}
