package com.bi.cozer.upn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.bi.cozer.upn.ui.other.MentoringSettingActivity;
import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.config.ConsultationCallback;
import com.evtetra.mentoring.config.ConsultationConfig;
import com.evtetra.mentoring.config.ProfileField;
import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.ui.ConsultantProfileActivity;
import com.facebook.FacebookSdk;
import com.orhanobut.hawk.Hawk;
import com.qiscus.sdk.Qiscus;

import id.com.braretec.chatlist.ChatListApp;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.config.SpecificAppConfig;
import id.zelory.benih.util.BenihScheduler;
import io.realm.Realm;
import java.util.Arrays;
import timber.log.Timber;
import timeline.qiscus.com.streaming.ui.PreViewerActivity;
import timeline.qiscus.com.streaming.util.StreamingConfig;
import timeline.qiscus.com.streaming.util.StreamingEvent;

/**
 * The upn program's Application. As the mentoring module's Application (Consultation) it gets
 * its fonts and MultiDex; it then sets up what the screens and the hosted modules assume before
 * their first use: the main-thread handler the mentoring module posts to, Hawk (Preferences), the
 * default Realm, Qiscus chat, the chat module's config, the Facebook SDK, Timber and the webinar
 * viewer's StreamingConfig (its token is the signed-in member's chat token). It hands itself
 * to the mentoring module as the host's ConsultationCallback, which opens the module's own screens,
 * and names the rows the module's profile screens show.
 */
public class UpnApp extends Consultation implements ConsultationCallback {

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
        Consultation.init(this, new ConsultationConfig.Builder().setConsultationCallback(this).build());
        com.evtetra.mentoring.config.SpecificAppConfig.SHOW_CONSULTANT_PROFILE_FIELDS = Arrays.asList(ProfileField.NAME,
                ProfileField.LOCATION, ProfileField.SPECIALTIES, ProfileField.RATE, ProfileField.LANGUAGE, ProfileField.SUMMARY, ProfileField.AGE);
        com.evtetra.mentoring.config.SpecificAppConfig.SHOW_MY_PROFILE_FIELDS = Arrays.asList(ProfileField.NAME,
                ProfileField.LOCATION, ProfileField.AGE, ProfileField.GENDER);
        com.evtetra.mentoring.config.SpecificAppConfig.SHOW_EDIT_PROFILE_FIELDS = Arrays.asList(ProfileField.NAME,
                ProfileField.LOCATION, ProfileField.DATE_OF_BIRTH, ProfileField.GENDER);
    }

    @Override public void openProfile(Context context, Consultant consultant) {
        context.startActivity(ConsultantProfileActivity.generateIntent(context, consultant));
    }

    /** A history entry carries its mentor as a callee: the profile is fetched first, as the history list does. */
    @Override public void openProfileChat(Context context, CallLog consultant) {
        QonsumerApi.getInstance().getConsultant(consultant.getCallees().get(0).getId())
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .subscribe(mentor -> openProfile(context, mentor),
                        throwable -> Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show());
    }

    @Override public void openSetting(Context context) {
        context.startActivity(new Intent(context, MentoringSettingActivity.class));
    }
}
