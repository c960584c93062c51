/*
 * Stand-in for the native library "native-lib" that com.bi.cozer.upn.data.Constants loads and
 * that is not in the source tree. Each native getter of Constants returns the Java system
 * property "native-lib.<getter name>" (e.g. native-lib.getUrlLogin), read when it is called,
 * or null when that property is not set. It holds no value of its own: whoever starts the
 * program supplies them (build.sh beside this file builds it).
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name));
}

#define GETTER(name) JNIEXPORT jstring JNICALL \
    Java_com_bi_cozer_upn_data_Constants_##name(JNIEnv *env, jclass cls) { \
        return property(env, "native-lib." #name); }

GETTER(getTwitterKey)
GETTER(getTwitterSecret)
GETTER(getLinkedInAPIKey)
GETTER(getLinkedInAPISecret)
GETTER(getAndroidGoogleClient)
GETTER(getMixpanelToken)
GETTER(getBaseLinkedInAPI)
GETTER(getLinkedInReturnFormat)
GETTER(getUrlSaveIntro)
GETTER(getUrlGetFriends)
GETTER(getUrlGetUniversity)
GETTER(getUrlGetReportPostType)
GETTER(getUrlGetReportUserType)
GETTER(getUrlGetIndustryList)
GETTER(getUrlGetEventCategory)
GETTER(getUrlGetUtteranceCategory)
GETTER(getUrlGetUtteranceImage)
GETTER(getUrlGetVacancySource)
GETTER(getUrlGetNewsCategory)
GETTER(getUrlLogin)
GETTER(getUrlRegister)
GETTER(getUrlFacebook)
GETTER(getUrlLinkedin)
GETTER(getUrlGplus)
GETTER(getUrlRegisterCheckEmail)
GETTER(getUrlCompleteRegisterFacebook)
GETTER(getUrlCompleteRegisterLinkedin)
GETTER(getUrlCompleteRegisterGplus)
GETTER(getUrlIsAccountActivated)
GETTER(getUrlForgotPassword)
GETTER(getUrlSaveBabble)
GETTER(getUrlSaveEvent)
GETTER(getUrlSaveUtterance)
GETTER(getUrlSaveVacancy)
GETTER(getUrlGetPostDetail)
GETTER(getUrlPostComment)
GETTER(getUrlLikePost)
GETTER(getUrlTimeline)
GETTER(getUrlWeeklyHotnews)
GETTER(getUrlHeadlines)
GETTER(getUrlListNews)
GETTER(getUrlGetProfile)
GETTER(getUrlChangeProfile)
GETTER(getUrlNotificationList)
GETTER(getUrlReadNotification)
GETTER(getUrlUpdateNotificationLastRead)
GETTER(getUrlSearch)
GETTER(getUrlSearchMore)
GETTER(getUrlReportUser)
GETTER(getUrlReportPost)
GETTER(getUrlLogout)
