// Stand-in for Hawk 1.x's Hawk: a key-value store on SharedPreferences, values as Gson JSON
// tagged with their class (and a list's element class) so get returns the type that was put.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent key-value store. Set up once with {@code Hawk.init(context).build()}.
 */
public final class Hawk {

    private static final String LIST = "List:";
    private static final String SEPARATOR = "##";
    private static final Gson GSON = new Gson();
    static SharedPreferences preferences;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    /**
     * Stores the value; null removes the key. Returns whether it was written.
     */
    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return remove(key);
        }
        String type = value.getClass().getName();
        if (value instanceof List && !((List<?>) value).isEmpty()) {
            type = LIST + ((List<?>) value).get(0).getClass().getName();
        }
        return prefs().edit().putString(key, type + SEPARATOR + GSON.toJson(value)).commit();
    }

    /**
     * Returns the stored value, or null when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = prefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        int i = stored.indexOf(SEPARATOR);
        String type = stored.substring(0, i);
        try {
            Type t = type.startsWith(LIST)
                    ? TypeToken.getParameterized(ArrayList.class, Class.forName(type.substring(LIST.length()))).getType()
                    : Class.forName(type);
            return (T) GSON.fromJson(stored.substring(i + SEPARATOR.length()), t);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean remove(String key) {
        return prefs().edit().remove(key).commit();
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("Hawk is not built. Call Hawk.init(context).build() first.");
        }
        return preferences;
    }
}
