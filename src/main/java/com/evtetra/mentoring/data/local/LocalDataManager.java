package com.evtetra.mentoring.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.google.gson.reflect.TypeToken;

import id.zelory.benih.util.Bson;

import java.util.ArrayList;
import java.util.List;

/**
 * The session kept on the device: the signed-in account (its token authorises requests), balance,
 * token rate and currency, push token, pre-chat flags and search keywords. One preferences file,
 * wiped by clearData on logout. Consultation.init() must have run.
 */
public final class LocalDataManager {
    private static final LocalDataManager INSTANCE = new LocalDataManager();

    private LocalDataManager() {
    }

    public static LocalDataManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Consultation.getmApplication().getSharedPreferences("qonsumer.data", Context.MODE_PRIVATE);
    }

    public void saveAccountInfo(AccountInfo accountInfo) {
        prefs().edit().putString("account_info", Bson.pluck().getParser().toJson(accountInfo)).apply();
    }

    /** The saved account, or null when nobody is signed in. */
    public AccountInfo getAccountInfo() {
        return Bson.pluck().getParser().fromJson(prefs().getString("account_info", null), AccountInfo.class);
    }

    /** The saved account's token, or null. */
    public String getToken() {
        AccountInfo accountInfo = getAccountInfo();
        return accountInfo == null ? null : accountInfo.getToken();
    }

    public boolean isLogged() {
        return getToken() != null;
    }

    public void saveAccountBalance(double balance) {
        prefs().edit().putString("balance", String.valueOf(balance)).apply();
    }

    public double getAccountBalance() {
        return Double.parseDouble(prefs().getString("balance", "0"));
    }

    public void saveTokenRate(double tokenRate) {
        prefs().edit().putString("token_rate", String.valueOf(tokenRate)).apply();
    }

    public double getTokenRate() {
        return Double.parseDouble(prefs().getString("token_rate", "0"));
    }

    public void saveCurrency(String currency) {
        prefs().edit().putString("currency", currency).apply();
    }

    public String getCurrency() {
        return prefs().getString("currency", "");
    }

    public void setFcmToken(String fcmToken) {
        prefs().edit().putString("fcm_token", fcmToken).apply();
    }

    public String getFcmToken() {
        return prefs().getString("fcm_token", null);
    }

    public void setFreePrechat(boolean freePrechat) {
        prefs().edit().putBoolean("free_prechat", freePrechat).apply();
    }

    public boolean isFreePrechat() {
        return prefs().getBoolean("free_prechat", false);
    }

    public void setNeedToShowPreChatDialog(boolean needToShow) {
        prefs().edit().putBoolean("show_pre_chat_dialog", needToShow).apply();
    }

    /** True until the user asks not to see the pre-chat dialog again. */
    public boolean isNeedToShowPreChatDialog() {
        return prefs().getBoolean("show_pre_chat_dialog", true);
    }

    /** Puts the keyword first in the search history, once. */
    public void addKeywordHistory(String keyword) {
        List<String> history = Bson.pluck().getParser().fromJson(prefs().getString("keyword_history", "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        history.remove(keyword);
        history.add(0, keyword);
        prefs().edit().putString("keyword_history", Bson.pluck().getParser().toJson(history)).apply();
    }

    public void clearData() {
        prefs().edit().clear().apply();
    }
}
