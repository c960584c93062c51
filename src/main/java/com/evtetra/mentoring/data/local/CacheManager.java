/*
 * Stores cached data as Gson JSON strings in one private SharedPreferences file: call logs per
 * type, the profile, notification message lists per channel, the last media paths and a
 * need-update flag. Writes use apply, so the in-memory preferences change at once and reach disk
 * in the background. Cached call logs and the profile are read lazily through Observables that
 * emit one value and then complete.
 */
package com.evtetra.mentoring.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.model.CallLog;

import id.zelory.benih.util.Bson;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Timestamped;

public enum CacheManager {
    INSTANCE;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Evaluated when the enum constant is created; if init has not run, getmApplication returns
     * null and creating the constant fails.
     */
    private final SharedPreferences sharedPreferences = Consultation.getmApplication()
            .getSharedPreferences("qonsumer" + ".cache", Context.MODE_PRIVATE);
    private final Gson gson = Bson.pluck().getParser();

    /**
     * The key suffix is the enum constant's name, so each CallLog.Type has its own slot and a save
     * overwrites only that type.
     */
    public void saveCallLogs(@NonNull Timestamped<List<CallLog>> callLogsTimestamped, @NonNull CallLog.Type type) {
        sharedPreferences.edit().putString("call_log_" + type.name(), gson.toJson(callLogsTimestamped)).apply();
    }

    public Observable<Timestamped<List<CallLog>>> getCachedCallLogs(CallLog.Type type) {
        return Observable.create(new Observable.OnSubscribe<Timestamped<List<CallLog>>>() {
            @Override
            public void call(Subscriber<? super Timestamped<List<CallLog>>> subscriber) {
                String json = sharedPreferences.getString("call_log_" + type.name(), "");
                Timestamped<List<CallLog>> callLogsTimestamped = gson.fromJson(json,
                        new TypeToken<Timestamped<List<CallLog>>>() {
                        }.getType());
                subscriber.onNext(callLogsTimestamped);
                subscriber.onCompleted();
            }
        });
    }

    public void cacheLastImagePath(String imagePath) {
        sharedPreferences.edit().putString("last_image_path", imagePath).apply();
    }

    public String getLastImagePath() {
        return sharedPreferences.getString("last_image_path", "");
    }

    public void cacheLastSoundPath(String soundPath) {
        sharedPreferences.edit().putString("last_sound_path", soundPath).apply();
    }

    public String getLastSoundPath() {
        return sharedPreferences.getString("last_sound_path", "");
    }

    /**
     * Reads, appends, then writes back: adding "hi" and then "yo" for channel 5 leaves ["hi","yo"]
     * under notif_message_5.
     */
    public void addMessageNotifItem(String message, int channelId) {
        List<String> messageNotifItems = getMessageNotifItems(channelId);
        // The stored value is null when nothing was saved or after clearMessageNotifItems, because
        // Gson parses an empty string to null.
        if (messageNotifItems == null) {
            messageNotifItems = new ArrayList<>();
        }
        messageNotifItems.add(message);
        sharedPreferences.edit().putString("notif_message_" + channelId, gson.toJson(messageNotifItems)).apply();
    }

    public List<String> getMessageNotifItems(int channelId) {
        String json = sharedPreferences.getString("notif_message_" + channelId, "");
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public void clearMessageNotifItems(int channelId) {
        // Stores an empty string instead of removing the key, so getMessageNotifItems then returns
        // null, not an empty list.
        sharedPreferences.edit().putString("notif_message_" + channelId, "").apply();
    }

    public void saveProfile(Timestamped<AccountInfo> accountInfoTimestamped) {
        sharedPreferences.edit().putString("cache_profile", gson.toJson(accountInfoTimestamped)).apply();
    }

    public Observable<Timestamped<AccountInfo>> getCachedProfile() {
        return Observable.create(subscriber -> {
            String json = sharedPreferences.getString("cache_profile", "");
            Timestamped<AccountInfo> accountInfoTimestamped = gson.fromJson(json,
                    new TypeToken<Timestamped<AccountInfo>>() {
                    }.getType());
            subscriber.onNext(accountInfoTimestamped);
            subscriber.onCompleted();
        });
    }

    public void saveNeedUpdateStatus(boolean needUpdate) {
        sharedPreferences.edit().putBoolean("cache_need_update_status", needUpdate).apply();
    }

    public boolean getCachedNeedUpdateStatus() {
        return sharedPreferences.getBoolean("cache_need_update_status", false);
    }

    /**
     * Removes every key in this file, including the need-update flag, which then reads false.
     */
    public void clearData() {
        sharedPreferences.edit().clear().apply();
    }


}
