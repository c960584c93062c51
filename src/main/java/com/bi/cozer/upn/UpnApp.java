package com.bi.cozer.upn;

import android.os.Handler;

import com.evtetra.mentoring.Consultation;
import com.facebook.FacebookSdk;
import com.orhanobut.hawk.Hawk;
import com.qiscus.sdk.Qiscus;

import id.com.braretec.chatlist.ChatListApp;
import id.com.braretec.chatlist.ui.config.SpecificAppConfig;
import io.realm.Realm;
import timber.log.Timber;

/**
 * The upn program's Application. As the mentoring module's Application (Consultation) it gets
 * its fonts and MultiDex; it then sets up what the screens and the hosted modules assume before
 * their first use: the main-thread handler the mentoring module posts to, Hawk (Preferences), the
 * default Realm, Qiscus chat, the chat module's config, the Facebook SDK and Timber.
 */
public class UpnApp extends Consultation {

    @Override
    public void onCreate() {
        super.onCreate();
        applicationHandler = new Handler(getMainLooper());
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        Hawk.init(this).build();
        Realm.init(this);
        Qiscus.init(this, SpecificAppConfig.QISCUS_SDK_APP_ID);
        ChatListApp.init(this);
        FacebookSdk.sdkInitialize(this);
    }
}
