/*
 * Lazily created singleton over the "chat_list" SharedPreferences file, keeping four notification
 * settings (enabled flag, ringtone, vibration, LED colour), each under a default key and optional
 * per-room keys. A room getter reads "<setting>_<roomId>" and falls back to the current default
 * getter, which in turn falls back to a hard-coded value. Writes use apply(), so the disk write is
 * asynchronous but later reads see the value at once. PreferencesHelper uses the same file, so
 * either class's clearData erases both classes' keys.
 */
package id.com.braretec.chatlist.ui.model.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;

import id.com.braretec.chatlist.ChatListApp;
import id.com.braretec.chatlist.R;

/**
 * Stores notification settings, as defaults and per room, in shared preferences.
 */
public class ChatPreferencesHelper {

    private static ChatPreferencesHelper INSTANCE;

    private SharedPreferences sharedPreferences;
    private final Gson gson;

    private ChatPreferencesHelper() {
        sharedPreferences = ChatListApp.getConfig()
                .getApplication()
                .getSharedPreferences("chat_list", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public static ChatPreferencesHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ChatPreferencesHelper();
        }

        return INSTANCE;
    }

    public boolean isEnableNotification() {
        return sharedPreferences.getBoolean("enable_pn_default", true);
    }

    public void setEnableNotification(boolean enableNotification) {
        sharedPreferences.edit().putBoolean("enable_pn_default", enableNotification).apply();
    }

    public void setEnableNotification(int qiscusRoomId, boolean enableNotification) {
        sharedPreferences.edit().putBoolean("enable_pn_" + qiscusRoomId, enableNotification).apply();
    }

    /**
     * Example: for room 42 with no "enable_pn_42" entry, the result is whatever
     * "enable_pn_default" holds, or true if that is also unset; a later change to the default also
     * changes room 42.
     */
    public boolean isEnableNotification(int qiscusRoomId) {
        return sharedPreferences.getBoolean("enable_pn_" + qiscusRoomId, isEnableNotification());
    }

    public String getRingtone() {
        // An unset default falls back to the system's default notification sound URI, stored and
        // returned as a string.
        return sharedPreferences.getString("ringtone_default", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
    }

    public void setRingtone(String ringtone) {
        sharedPreferences.edit().putString("ringtone_default", ringtone).apply();
    }

    public void setRingtone(int qiscusRoomId, String ringtone) {
        sharedPreferences.edit().putString("ringtone_" + qiscusRoomId, ringtone).apply();
    }

    public String getRingtone(int qiscusRoomId) {
        return sharedPreferences.getString("ringtone_" + qiscusRoomId, getRingtone());
    }

    public boolean isEnableVibration() {
        return sharedPreferences.getBoolean("enable_vibration_default", true);
    }

    public void setEnableVibration(boolean isVibrate) {
        sharedPreferences.edit().putBoolean("enable_vibration_default", isVibrate).apply();
    }

    public void setEnableVibration(int qiscusRoomId, boolean isVibrate) {
        sharedPreferences.edit().putBoolean("enable_vibration_" + qiscusRoomId, isVibrate).apply();
    }

    public boolean isEnableVibration(int qiscusRoomId) {
        return sharedPreferences.getBoolean("enable_vibration_" + qiscusRoomId, isEnableVibration());
    }

    @ColorInt
    public int getLedColor() {
        // An unset default is the app's colorPrimary, resolved against the application context on
        // each call.
        return sharedPreferences.getInt("led_color_default", ContextCompat.getColor(ChatListApp.getConfig().getApplication(), R.color.colorPrimary));
    }

    public void setLedColor(@ColorInt int ledColor) {
        sharedPreferences.edit().putInt("led_color_default", ledColor).apply();
    }

    public void setLedColor(int qiscusRoomId, @ColorInt int ledColor) {
        sharedPreferences.edit().putInt("led_color_" + qiscusRoomId, ledColor).apply();
    }

    @ColorInt
    public int getLedColor(int qiscusRoomId) {
        return sharedPreferences.getInt("led_color_" + qiscusRoomId, getLedColor());
    }

    /**
     * Removes every key in "chat_list", including the login and token data written by
     * PreferencesHelper, not only these settings.
     */
    public void clearData() {
        sharedPreferences.edit().clear().apply();
    }

}
