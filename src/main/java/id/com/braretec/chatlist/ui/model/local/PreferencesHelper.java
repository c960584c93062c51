/*
 * Lazily created singleton over the "chat_list" SharedPreferences file that holds session data:
 * access and user tokens, the Firebase token with its registration flag, and the logged-in user,
 * Qiscus account and profile as Gson JSON. Object getters parse the stored string back, so an
 * absent entry is read as "" and Gson returns null for it. Simple UI flags (first chat click, a
 * room id under "notif") live in the same file, which ChatPreferencesHelper also uses.
 */
package id.com.braretec.chatlist.ui.model.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.qiscus.sdk.data.model.QiscusAccount;

import id.com.braretec.chatlist.ChatListApp;
import id.com.braretec.chatlist.ui.model.model.Profile;
import id.com.braretec.chatlist.ui.model.model.User;
import id.com.braretec.chatlist.ui.util.Constant;

public class PreferencesHelper {

    private static PreferencesHelper INSTANCE;

    private SharedPreferences sharedPreferences;
    private final Gson gson;

    private PreferencesHelper() {
        sharedPreferences = ChatListApp.getConfig()
                .getApplication()
                .getSharedPreferences("chat_list", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public static PreferencesHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PreferencesHelper();
        }

        return INSTANCE;
    }


    /**
     * Exposes the underlying SharedPreferences so callers can read or edit keys that this class
     * has no accessor for.
     */
    public SharedPreferences Pref() {
        return sharedPreferences;
    }

    public String getAccessToken() {
        return sharedPreferences.getString("accessToken", "");
    }

    public User getLoggedInUser() {
        Gson gson = new Gson();
        String loggedInUser = sharedPreferences.getString("loggedInUser", "");
        return gson.fromJson(loggedInUser, User.class);
    }

    /**
     * Clears the whole "chat_list" file, so ChatPreferencesHelper's notification settings are
     * erased too.
     */
    public void clearData() {
        sharedPreferences.edit().clear().apply();
    }

    /**
     * A newly received token has not been registered yet, so the flag is reset to false; the token
     * and the flag are written by two separate apply() calls.
     */
    public void putFirebaseToken(String token) {
        sharedPreferences.edit().putString("firebase_token", token).apply();
        setRegister(false);
    }

    public String getFirebaseToken() {
        return sharedPreferences.getString("firebase_token", "");
    }

    /**
     * Defaults to false, so a fresh install or a cleared file reports the token as unregistered.
     */
    public boolean isRegister() {
        return sharedPreferences.getBoolean("registerToken", false);
    }

    public void setRegister(boolean isRegister) {
        sharedPreferences.edit().putBoolean("registerToken", isRegister).apply();

    }

    public void saveTokenUser(String loginUser) {
        sharedPreferences.edit().putString("token_user", loginUser).apply();
    }


    public void saveTokenUserQVC(String loginUser) {
        sharedPreferences.edit().putString("token_user_qvc", loginUser).apply();
    }

    public String getTokenUserQVC() {
        return sharedPreferences.getString("token_user_qvc", "");
    }

    public String getTokenUser() {
        return sharedPreferences.getString("token_user", "");
    }

    public void saveQiscusAccount(QiscusAccount qiscusAccount) {
        String jsonQiscusAccount = gson.toJson(qiscusAccount);
        sharedPreferences.edit().putString(Constant.PREF_QISCUS_ACCOUNT, jsonQiscusAccount).apply();
    }

    public QiscusAccount getQiscusAccount() {
        String stringQiscusAccount = sharedPreferences.getString(Constant.PREF_QISCUS_ACCOUNT, "");
        return gson.fromJson(stringQiscusAccount, QiscusAccount.class);
    }

    public void saveProfile(Profile profile) {
        String jsonProfile = gson.toJson(profile);
        sharedPreferences.edit().putString(Constant.PREF_PROFILE, jsonProfile).apply();
    }

    public Profile getProfile() {
        String stringProfile = sharedPreferences.getString(Constant.PREF_PROFILE, "");
        return gson.fromJson(stringProfile, Profile.class);
    }

    /**
     * Same effect as saveProfile, routed through the singleton instead of this instance.
     */
    public void storeProfile(Profile profile) {
        getInstance().saveProfile(profile);
    }

    public void setFirstClickChat(boolean b) {
        sharedPreferences.edit().putBoolean("chats", b).apply();
    }

    /**
     * Defaults to true until setFirstClickChat stores a value under "chats".
     */
    public boolean getFistClickChat(){
        return sharedPreferences.getBoolean("chats",true);
    }

    /**
     * Returns 0 when nothing has been stored under "notif".
     */
    public int getChatMenuRoomId() {
        return sharedPreferences.getInt("notif", 0);
    }

    public void setChatMenuRoomId(int i) {
        sharedPreferences.edit().putInt("notif", i).apply();
    }
}
