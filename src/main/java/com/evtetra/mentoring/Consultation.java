/*
 * Holds process-wide state for the mentoring library and starts its UI. The host calls init with
 * its Application and a ConsultationConfig, which fills the static fields that later calls read.
 * buildConsultation then returns a ConsultationBuilder whose show configures the Qiscus chat SDK
 * and launches ConsultationActivity from the stored Application. The startOpen methods pass
 * navigation requests to the ConsultationCallback held in that config, so they also need init
 * first. When Android creates this class as the Application, onCreate records it as INSTANCE and
 * sets the default Calligraphy font.
 */
package com.evtetra.mentoring;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusImageCompressionConfig;
import com.evtetra.mentoring.config.ConsultationConfig;
import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.ui.ConsultationActivity;
import com.evtetra.mentoring.util.CustomViewWithTypefaceSupport;
import com.evtetra.mentoring.util.TextField;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Consultation extends MultiDexApplication {


    public static volatile Handler applicationHandler = null;

    /**
     * Set only by init. Both show and CacheManager (through getmApplication) read it, so init must
     * have run before either is used.
     */
    private static Application mApplication;
    private static Context mContext;
    /**
     * Replaced in onCreate by the instance the framework creates; before that, getInstance may
     * build one with new.
     */
    private static Consultation INSTANCE = null;
    /**
     * Written by the ConsultationBuilder constructor rather than by init, and read through
     * getAppName.
     */
    private static String appNameMentoring;
    private boolean isFirstInit;
    private static ConsultationConfig config;

    /**
     * Must run before show, the startOpen methods or the first use of CacheManager; calling it
     * again overwrites all three fields.
     */
    public static void init(Application application, ConsultationConfig config) {
        mApplication = application;
        mContext = application.getApplicationContext();
        Consultation.config = config;
    }

    public static ConsultationConfig getConfig() {
        return config;
    }

    public static String getAppName() {
        return appNameMentoring;
    }

    public static Application getmApplication() {
        return mApplication;
    }

    public static Context getmContext() {
        return mContext;
    }

    /**
     * Returns the instance stored by onCreate; only when called before onCreate does it construct
     * a bare instance, which onCreate later replaces.
     */
    public static Consultation getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Consultation();
        }
        return INSTANCE;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("Consultant", "onCreate: Application");

        // Overwrites any instance made by getInstance, so later callers get the one Android
        // created.
        INSTANCE = this;
        isFirstInit = true;

        // Makes OpenSans-Regular the default font for inflated views; the fontPath attribute lets
        // a layout override it per view, and TextField picks up textFieldStyle.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .addCustomViewWithSetTypeface(CustomViewWithTypefaceSupport.class)
                .addCustomStyle(TextField.class, R.attr.textFieldStyle)
                .build()
        );
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can load on older platforms.
        MultiDex.install(this);
    }

    public boolean isFirstInit() {
        return isFirstInit;
    }

    public void setFirstInit(boolean firstInit) {
        isFirstInit = firstInit;
    }

    /**
     * Each setter returns the builder so calls chain, ending with show.
     */
    public static class ConsultationBuilder {

        private Context context;
        private String appName;
        private String appIdSdk;
        private String textTitleHeader;
        private String textTabFind;
        private String textTabConsultation;
        private String textTabSetting;
        private boolean hideTabFind;
        private boolean hideTabConsultation;
        private boolean hideTabSetting;

        /**
         * Applies the library's colours, notification icons, empty-room text and image compression
         * to Qiscus's global chat config; sent photos are limited to 1080 wide by 1920 high at
         * quality 100.
         */
        private void setupQiscusSdk() {
            Qiscus.getChatConfig().setOnlyEnablePushNotificationOutsideChatRoom(true)
                    .setNotificationBigIcon(R.mipmap.ic_launcher)
                    .setNotificationSmallIcon(R.drawable.ic_notif_app)
                    .setSwipeRefreshColorScheme(R.color.primary, R.color.accent)
                    .setLeftBubbleTextColor(R.color.qiscus_primary_text)
                    .setLeftBubbleTimeColor(R.color.qiscus_secondary_text)
                    .setLeftLinkTextColor(R.color.qiscus_primary_text)
                    .setLeftProgressFinishedColor(R.color.primary)
                    .setRightBubbleColor(R.color.primary_light)
                    .setRightProgressFinishedColor(R.color.primary_light)
                    .setSelectedBubbleBackgroundColor(R.color.primary)
                    .setReadIconColor(R.color.primary)
                    .setAppBarColor(R.color.primary)
                    .setStatusBarColor(R.color.primary_dark)
                    .setAccountLinkingTextColor(R.color.primary)
                    .setAccountLinkingBackground(R.color.white_secondary)
                    .setButtonBubbleTextColor(R.color.primary)
                    .setButtonBubbleBackBackground(R.color.white_secondary)
                    .setReplyBarColor(R.color.primary)
                    .setReplySenderColor(R.color.primary)
                    .setEmptyRoomTitle("It's so quiet over here")
                    .setEmptyRoomSubtitle("Start by sending message, file or even a voice ")
                    .setQiscusImageCompressionConfig(new QiscusImageCompressionConfig()
                            .setMaxHeight(1920)
                            .setMaxWidth(1080)
                            .setQuality(100));
            // Reply notifications are enabled only on API 24 (Android 7.0) and later; older
            // devices keep the Qiscus default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Qiscus.getChatConfig().setEnableReplyNotification(true);
            }
        }

        public Context getContext() {
            return context;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppIdSdk() {
            return appIdSdk;
        }

        public String getTextTitleHeader() {
            return textTitleHeader;
        }

        public String getTextTabFind() {
            return textTabFind;
        }

        public String getTextTabConsultation() {
            return textTabConsultation;
        }

        public String getTextTabSetting() {
            return textTabSetting;
        }

        public boolean isHideTabFind() {
            return hideTabFind;
        }

        public boolean isHideTabConsultation() {
            return hideTabConsultation;
        }

        public boolean isHideTabSetting() {
            return hideTabSetting;
        }

        /**
         * Also writes the static appNameMentoring, so getAppName returns the most recently built
         * name. SpecificAppConfig reads that name while its static fields initialize, so its base
         * URLs contain the name only if a builder was created before that class is first used.
         */
        public ConsultationBuilder(String appName, String appIdSdk) {
            this.appName = appNameMentoring = appName;
            this.appIdSdk = appIdSdk;
        }

        public ConsultationBuilder setTitleHeader(String textTitleHeader) {
            this.textTitleHeader = textTitleHeader;
            return this;
        }

        public ConsultationBuilder setTextTabFind(String textTabFind) {
            this.textTabFind = textTabFind;
            return this;
        }

        public ConsultationBuilder setTextTabConsultation(String textTabConsultation) {
            this.textTabConsultation = textTabConsultation;
            return this;
        }

        public ConsultationBuilder setTextTabSetting(String textTabSetting) {
            this.textTabSetting = textTabSetting;
            return this;
        }

        /**
         * The Boolean is unboxed into a primitive field, so passing null throws
         * NullPointerException.
         */
        public ConsultationBuilder setHideTabFind(Boolean hideTabFind) {
            this.hideTabFind = hideTabFind;
            return this;
        }

        public ConsultationBuilder setHideTabConsultation(Boolean hideTabConsultation) {
            this.hideTabConsultation = hideTabConsultation;
            return this;
        }

        public ConsultationBuilder setHideTabSetting(Boolean hideTabSetting) {
            this.hideTabSetting = hideTabSetting;
            return this;
        }

        /**
         * Each call reapplies the Qiscus config and starts a new ConsultationActivity;
         * mApplication must already have been set by init.
         */
        public ConsultationBuilder show() {
            setupQiscusSdk();
            Intent intent = new Intent(ConsultationActivity.generateIntent(mApplication));
            // NEW_TASK is required because the activity is started from an Application context,
            // not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return this;
        }


    }

    public static ConsultationBuilder buildConsultation(String appName, String appIdSdk) {
        return new ConsultationBuilder(appName, appIdSdk);
    }

    /**
     * getConsultationCallback throws IllegalStateException when the config was built without a
     * callback.
     */
    public static void startOpenProfile(Context context, Consultant consultant) {
        getConfig().getConsultationCallback().openProfile(context, consultant);
    }

    public static void startOpenProfileChat(Context context, CallLog consultant) {
        getConfig().getConsultationCallback().openProfileChat(context, consultant);
    }

    public static void startOpenSetting(Context context) {
        getConfig().getConsultationCallback().openSetting(context);
    }
}
