package com.evtetra.mentoring.config;

import com.evtetra.mentoring.Consultation;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable static settings read across the app, and changes affect only later reads. Each
 * SHOW_*_PROFILE_FIELDS list starts empty and holds ProfileField ints.
 */
public class SpecificAppConfig {

    /*
     * List sign in method available :
     * - EMAIL
     * - PHONE_NUMBER
     * */
    public static int SIGN_IN_METHOD = SignInMethod.EMAIL;
    public static String QISCUS_SDK_APP_ID = "qvc-liveadvisor-stag";
    public static String APP_VERSION_NAME = "1.0";
    public static String QVC_APP_NAME = "liveadvisor";
    public static String QVC_BASE_URL_PRODUCTION = "https://qvc-engine-" + Consultation.getAppName() + ".herokuapp.com";
    /**
     * Uses the same pattern as production, so both resolve to the same host.
     */
    public static String QVC_BASE_URL_STAGING = "https://qvc-engine-" + Consultation.getAppName() + ".herokuapp.com";
    public static boolean ENABLE_FACEBOOK_LOGIN = false;
    public static boolean SHOW_INIT_CHAT_BUTTONS = true;
    public static boolean ENABLE_REFERRAL = false;

    /*
     * Profile fields shown for a consultant
     * All:
     * ProfileField.NAME
     * ProfileField.EMAIL
     * ProfileField.PASSWORD
     * ProfileField.LOCATION
     * ProfileField.NATIONALITY
     * ProfileField.SPECIALTIES
     * ProfileField.YEARS_OF_TEACHING_EXPERIENCE
     * ProfileField.GRADE
     * ProfileField.QUALIFICATION_AND_CERTIFICATION
     * ProfileField.PASSION
     * ProfileField.DATE_OF_BIRTH
     * ProfileField.AGE
     * ProfileField.GENDER
     * ProfileField.RATE
     * ProfileField.LANGUAGE
     * ProfileField.SUMMARY
     * */
    public static List<Integer> SHOW_CONSULTANT_PROFILE_FIELDS = new ArrayList<Integer>();

    /*
     * Profile fields shown in my profile
     * All:
     * ProfileField.NAME
     * ProfileField.EMAIL
     * ProfileField.PASSWORD
     * ProfileField.LOCATION
     * ProfileField.NATIONALITY
     * ProfileField.SPECIALTIES
     * ProfileField.YEARS_OF_TEACHING_EXPERIENCE
     * ProfileField.GRADE
     * ProfileField.QUALIFICATION_AND_CERTIFICATION
     * ProfileField.PASSION
     * ProfileField.DATE_OF_BIRTH
     * ProfileField.AGE
     * ProfileField.GENDER
     * ProfileField.RATE
     * ProfileField.LANGUAGE
     * ProfileField.SUMMARY
     * */
    public static List<Integer> SHOW_MY_PROFILE_FIELDS = new ArrayList<Integer>();

    /*
     * Profile fields shown in edit profile
     * All:
     * ProfileField.NAME
     * ProfileField.EMAIL
     * ProfileField.PASSWORD
     * ProfileField.LOCATION
     * ProfileField.NATIONALITY
     * ProfileField.SPECIALTIES
     * ProfileField.YEARS_OF_TEACHING_EXPERIENCE
     * ProfileField.GRADE
     * ProfileField.QUALIFICATION_AND_CERTIFICATION
     * ProfileField.PASSION
     * ProfileField.DATE_OF_BIRTH
     * ProfileField.AGE
     * ProfileField.GENDER
     * ProfileField.RATE
     * ProfileField.LANGUAGE
     * ProfileField.SUMMARY
     * */
    public static List<Integer> SHOW_EDIT_PROFILE_FIELDS = new ArrayList<Integer>();

    public static boolean SHOW_CALL_FIND_CONSULTATION = false;
    public static boolean SHOW_DIALOG_BEFORE_CALL_FIND_CONSULTATION = false;
}
