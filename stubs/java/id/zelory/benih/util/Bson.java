// Stand-in for Benih's Bson (id.zelory.benih): one shared Gson.
package id.zelory.benih.util;

import com.google.gson.Gson;

/**
 * Hands out a single Gson instance.
 */
public enum Bson {
    INSTANCE;

    private final Gson gson = new Gson();

    public static Bson pluck() {
        return INSTANCE;
    }

    public Gson getParser() {
        return gson;
    }
}
