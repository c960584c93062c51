/*
 * Holds app-wide settings as public static fields: an app tag, SDK and engine identifiers,
 * production and staging engine base URLs, and Boolean feature switches. Of these switches only
 * BUDDY_GO starts as true.
 */
package id.com.braretec.chatlist.ui.config;

public class SpecificAppConfig {
    public static String APP_TAG = "Braretec";

    public static String QISCUS_SDK_APP_ID = "YOUR_QISCUS_SDK_APP_ID";

    public static String BRARETEC_ENGINE_APP_ID = "YOUR_ENGINE_APP_ID";
    public static String BRARETEC_ENGINE_BASE_URL_PRODUCTION = "https://engine.example";
    public static String BRARETEC_ENGINE_BASE_URL_STAGING = "https://engine-staging.example/";
    public static String MIXPANEL_TOKEN = "";

    /**
     * The feature switches are boxed, non-final Booleans, so any code can reassign them at
     * runtime.
     */
    public static Boolean TIMELINE_FEATURE = false;
    public static Boolean CALL_FEATURE = false;
    public static Boolean CHATS_FEATURE = false;
    public static Boolean CONTACTS_FEATURE = false;
    public static Boolean PAYMENT_FEATURE = false;
    public static Boolean CALL_FEATURE_DASHBOARD = false;
    public static Boolean OFFICIAL_FEATURE = false;
    public static Boolean LIGHT_CHAT = false;
    public static Boolean BUDDY_GO = true;
}
