package com.bi.cozer.upn.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags and strings kept in SharedPreferences (e.g. first_open, is_registered,
 * is_login, is_feedback, token, socmed_token, feedback_counter).
 */
public class StoragePreferences {

    private final SharedPreferences preferences;

    private StoragePreferences(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("storage_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A view on the one preferences file of the application (Android caches the file's data).
     */
    public static StoragePreferences getInstance(Context context) {
        return new StoragePreferences(context);
    }

    public void storeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * False when the key was never stored.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void storeString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Empty when the key was never stored.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Adds one to the counter kept under the key (0 when never stored).
     */
    public void storeFeedbackCounter(String key) {
        preferences.edit().putInt(key, getFeedbackCounter(key) + 1).apply();
    }

    public int getFeedbackCounter(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * Removes every key, first_open included: a caller that keeps it stores it again.
     */
    public void clearAllData() {
        preferences.edit().clear().apply();
    }
}
