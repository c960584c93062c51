/*
 * Holds app-wide constants: a package name, a storage folder path, integer request codes, and a
 * set of key and URL strings fetched from native code when the class is first initialized. The
 * static block loads the native library first. Then each static final field calls its matching
 * native getter once and keeps the result for the life of the process. Callers read the fields.
 * The native getters are public too, but calling them directly repeats the native call. The class
 * cannot be instantiated.
 */
package com.bi.cozer.upn.data;

import android.os.Environment;

public class Constants {
    static {
        // Runs before any field initializer below because static initializers execute in source
        // order. If this block were moved under the fields, the first native getter call would
        // throw UnsatisfiedLinkError and class initialization would fail.
        System.loadLibrary("native-lib");
    }

    public static final String APP_NAME = "com.bi.cozer.upn";
    /**
     * Evaluated once at class load: the external storage root's path with "/Cozer/" appended. It
     * ends in a separator, so a file name can be appended directly, and it won't reflect a later
     * change of storage root.
     */
    public static final String BASE_DIR = Environment.getExternalStorageDirectory() + "/Cozer/";
    /**
     * The four request codes 99, 111, 112 and 121 are all distinct, so code matching on a returned
     * code can tell them apart. Keep any new code distinct from these.
     */
    public static final int REQ_CODE_ATTACHMENT_CAMERA = 99;
    public static final int REQ_CODE_PERMISSION_CAMERA = 111;
    public static final int REQ_CODE_EDIT_IMAGE = 112;
    public static final int REQ_CODE_EDIT_IMAGE_PROFILE = 121;
    /**
     * Each of these fields calls its native getter exactly once during class initialization. A
     * null from native code is stored as null. An exception thrown there surfaces as
     * ExceptionInInitializerError on first use of Constants, and the class is unusable after that.
     */
    public static final String TWITTER_KEY = getTwitterKey();
    public static final String TWITTER_SECRET = getTwitterSecret();
    public static final String LINKEDIN_API_KEY = getLinkedInAPIKey();
    public static final String LINKEDIN_SECRET_KEY = getLinkedInAPISecret();
    public static final String ANDROID_GOOGLE_CLIENT = getAndroidGoogleClient();
    public static final String MIXPANEL_TOKEN = getMixpanelToken();
    public static final String BASE_LI_API = getBaseLinkedInAPI();
    public static final String LI_RETURN_FORMAT = getLinkedInReturnFormat();

    /**
     * Endpoint strings follow the same one-time pattern, and each field is paired by name with one
     * getter below. Adding an endpoint therefore needs both a field and a native method backed by
     * native-lib.
     */
    public static final String URL_SAVE_INTRO = getUrlSaveIntro();
    public static final String URL_GET_FRIENDS = getUrlGetFriends();
    public static final String URL_GET_UNIVERSITY = getUrlGetUniversity();
    public static final String URL_GET_REPORT_POST_TYPE = getUrlGetReportPostType();
    public static final String URL_GET_REPORT_USER_TYPE = getUrlGetReportUserType();
    public static final String URL_GET_INDUSTRY_LIST = getUrlGetIndustryList();
    public static final String URL_GET_EVENT_CATEGORY = getUrlGetEventCategory();
    public static final String URL_GET_UTTERANCE_CATEGORY = getUrlGetUtteranceCategory();
    public static final String URL_GET_UTTERANCE_IMAGE = getUrlGetUtteranceImage();
    public static final String URL_GET_VACANCY_SOURCE = getUrlGetVacancySource();
    public static final String URL_GET_NEWS_CATEGORY = getUrlGetNewsCategory();
    public static final String URL_LOGIN = getUrlLogin();
    public static final String URL_REGISTER = getUrlRegister();
    public static final String URL_FACEBOOK = getUrlFacebook();
    public static final String URL_LINKEDIN = getUrlLinkedin();
    public static final String URL_GPLUS = getUrlGplus();
    public static final String URL_REGISTER_CHECK_EMAIL = getUrlRegisterCheckEmail();
    public static final String URL_COMPLETE_REGISTER_FACEBOOK = getUrlCompleteRegisterFacebook();
    public static final String URL_COMPLETE_REGISTER_LINKEDIN = getUrlCompleteRegisterLinkedin();
    public static final String URL_COMPLETE_REGISTER_GPLUS = getUrlCompleteRegisterGplus();
    public static final String URL_IS_ACCOUNT_ACTIVATED = getUrlIsAccountActivated();
    public static final String URL_FORGOT_PASSWORD = getUrlForgotPassword();
    public static final String URL_SAVE_BABBLE = getUrlSaveBabble();
    public static final String URL_SAVE_EVENT = getUrlSaveEvent();
    public static final String URL_SAVE_UTTERANCE = getUrlSaveUtterance();
    public static final String URL_SAVE_VACANCY = getUrlSaveVacancy();
    public static final String URL_GET_POST_DETAIL = getUrlGetPostDetail();
    public static final String URL_POST_COMMENT = getUrlPostComment();
    public static final String URL_LIKE_POST = getUrlLikePost();
    public static final String URL_TIMELINE = getUrlTimeline();
    public static final String URL_WEEKLY_HOTNEWS = getUrlWeeklyHotnews();
    public static final String URL_HEADLINES = getUrlHeadlines();
    public static final String URL_LIST_NEWS = getUrlListNews();
    public static final String URL_GET_PROFILE = getUrlGetProfile();
    public static final String URL_CHANGE_PROFILE = getUrlChangeProfile();
    public static final String URL_NOTIFICATION_LIST = getUrlNotificationList();
    public static final String URL_READ_NOTIFICATION = getUrlReadNotification();
    public static final String URL_UPDATE_NOTIFICATION_LAST_READ = getUrlUpdateNotificationLastRead();
    public static final String URL_SEARCH = getUrlSearch();
    public static final String URL_SEARCH_MORE = getUrlSearchMore();
    public static final String URL_REPORT_USER = getUrlReportUser();
    public static final String URL_REPORT_POST = getUrlReportPost();
    public static final String URL_LOGOUT = getUrlLogout();

    /**
     * Declared native, so their bodies live in native-lib. Each name must match a function
     * exported there, or the call throws UnsatisfiedLinkError.
     */
    public native static String getTwitterKey();
    public native static String getTwitterSecret();
    public native static String getLinkedInAPIKey();
    public native static String getLinkedInAPISecret();
    public native static String getAndroidGoogleClient();
    public native static String getMixpanelToken();
    public native static String getBaseLinkedInAPI();
    public native static String getLinkedInReturnFormat();

    public native static String getUrlSaveIntro();
    public native static String getUrlGetFriends();
    public native static String getUrlGetUniversity();
    public native static String getUrlGetReportPostType();
    public native static String getUrlGetReportUserType();
    public native static String getUrlGetIndustryList();
    public native static String getUrlGetEventCategory();
    public native static String getUrlGetUtteranceCategory();
    public native static String getUrlGetUtteranceImage();
    public native static String getUrlGetVacancySource();
    public native static String getUrlGetNewsCategory();
    public native static String getUrlLogin();
    public native static String getUrlRegister();
    public native static String getUrlFacebook();
    public native static String getUrlLinkedin();
    public native static String getUrlGplus();
    public native static String getUrlRegisterCheckEmail();
    public native static String getUrlCompleteRegisterFacebook();
    public native static String getUrlCompleteRegisterLinkedin();
    public native static String getUrlCompleteRegisterGplus();
    public native static String getUrlIsAccountActivated();
    public native static String getUrlForgotPassword();
    public native static String getUrlSaveBabble();
    public native static String getUrlSaveEvent();
    public native static String getUrlSaveUtterance();
    public native static String getUrlSaveVacancy();
    public native static String getUrlGetPostDetail();
    public native static String getUrlPostComment();
    public native static String getUrlLikePost();
    public native static String getUrlTimeline();
    public native static String getUrlWeeklyHotnews();
    public native static String getUrlHeadlines();
    public native static String getUrlListNews();
    public native static String getUrlGetProfile();
    public native static String getUrlChangeProfile();
    public native static String getUrlNotificationList();
    public native static String getUrlReadNotification();
    public native static String getUrlUpdateNotificationLastRead();
    public native static String getUrlSearch();
    public native static String getUrlSearchMore();
    public native static String getUrlReportUser();
    public native static String getUrlReportPost();
    public native static String getUrlLogout();

    /**
     * Private so the class serves only as a holder of static values.
     */
    private Constants(){}
}
