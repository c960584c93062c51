package com.bi.cozer.upn;

import android.os.Handler;

import com.evtetra.mentoring.Consultation;
import com.facebook.FacebookSdk;
import com.orhanobut.hawk.Hawk;
import com.qiscus.sdk.Qiscus;

import id.com.braretec.chatlist.ChatListApp;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.config.SpecificAppConfig;
import io.realm.Realm;
import timber.log.Timber;
import timeline.qiscus.com.streaming.ui.PreViewerActivity;
import timeline.qiscus.com.streaming.util.StreamingConfig;
import timeline.qiscus.com.streaming.util.StreamingEvent;

/**
 * The upn program's Application. As the mentoring module's Application (Consultation) it gets
 * its fonts and MultiDex; it then sets up what the screens and the hosted modules assume before
 * their first use: the main-thread handler the mentoring module posts to, Hawk (Preferences), the
 * default Realm, Qiscus chat, the chat module's config, the Facebook SDK, Timber and the webinar
 * viewer's StreamingConfig (its token is the signed-in member's chat token).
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
        PreViewerActivity.init(new StreamingConfig.Builder()
                .setApplicationApp(this)
                .setStreamingEvent(new StreamingEvent() {
                    @Override
                    public String onNeedToken() {
                        return PreferencesHelper.getInstance().getTokenUser();
                    }

                    @Override
                    public void onExitFromStreaming(String reason) {
                        Timber.d("Left the webinar: %s", reason);
                    }
                }).build());
    }
}
