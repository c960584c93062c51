/*
 * Stores and reads app data on the device through Hawk's static put, get and remove calls, with
 * one key per value and all keys defined as string constants in the nested Key class. Each save
 * overwrites whatever was stored under its key, each get returns the last saved value, and each
 * remove deletes only its own key. The class keeps no state of its own, so every call goes
 * straight to Hawk, which must already be initialised before any method here runs.
 */
package com.bi.cozer.upn.persistence;

import com.bi.cozer.upn.model.response.jelajah.CategoryNews;
import com.bi.cozer.upn.model.response.master.GeneralDataMaster;
import com.bi.cozer.upn.model.response.master.UniversityMaster;
import com.bi.cozer.upn.model.response.ucapan.Friend;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * Class untuk klausa penyimpanan data pada device menggunakan {@code Hawk DB}.
 */
public class Preferences {

    //*****************
    // Begin Config Utterance
    //*****************

    public static void saveLoadTimeline(Boolean loadTimeline) {
        // The flag is stored as-is under LOAD_TIMELINE.
        Hawk.put(Key.LOAD_TIMELINE, loadTimeline);
    }

    /**
     * Returns a boxed Boolean, and Hawk gives null when nothing was saved, so a caller that
     * unboxes it into a boolean must check for null first.
     */
    public static Boolean isLoadTimeline() {
        return Hawk.get(Key.LOAD_TIMELINE);
    }

    //*****************
    // Begin Token Data
    //*****************

    public static void saveToken(String token) {
        Hawk.put(Key.TOKEN, token);
    }

    public static String getToken() {
        return Hawk.get(Key.TOKEN);
    }

    //*********************************
    // Begin Category Id Utterance Data
    //*********************************

    public static void saveCategoryIdUtterance(String categoryId) {
        Hawk.put(Key.CATEGORY_ID_UTTERANCE, categoryId);
    }

    public static String getCategoryIdUtterance() {
        return Hawk.get(Key.CATEGORY_ID_UTTERANCE);
    }

    /**
     * Clears only the token; the saved user profile, showcase and master lists stay in storage
     * until their own remove methods or later saves change them.
     */
    public static void removeToken() {
        Hawk.remove(Key.TOKEN);
    }

    //*****************
    // Begin Config Data
    //*****************

    public static void saveShowcase(String showcase) {
        Hawk.put(Key.SHOWCASE, showcase);
    }

    public static String getShowcase() {
        return Hawk.get(Key.SHOWCASE);
    }

    public static void removeShowcase() {
        Hawk.remove(Key.SHOWCASE);
    }

    //*********************
    // Begin User Profile Data
    //*********************

    public static void saveUserProfile(UserProfile userProfile) {
        // The whole profile object is stored under one key, so a save replaces the earlier profile
        // entirely rather than merging fields.
        Hawk.put(Key.USER_PROFILE, userProfile);
    }

    public static UserProfile getUserProfile() {
        return Hawk.get(Key.USER_PROFILE);
    }

    public static void removeUserProfile() {
        Hawk.remove(Key.USER_PROFILE);
    }

    //*******************
    // Begin Master
    //*******************

    public static void saveMasterCompany(List<GeneralDataMaster> masterCompany) {
        // Each master list is stored and returned as one value: saving a new list replaces the old
        // one completely, and a get returns null until the first save.
        Hawk.put(Key.MASTER_COMPANY, masterCompany);
    }

    public static List<GeneralDataMaster> getMasterCompany() {
        return Hawk.get(Key.MASTER_COMPANY);
    }

    public static void saveMasterIndustry(List<GeneralDataMaster> masterIndustry) {
        Hawk.put(Key.MASTER_INDUSTRY, masterIndustry);
    }

    public static List<GeneralDataMaster> getMasterIndustry() {
        return Hawk.get(Key.MASTER_INDUSTRY);
    }

    public static void saveMasterJobPosition(List<GeneralDataMaster> masterJobPosition) {
        Hawk.put(Key.MASTER_JOB_POSITION, masterJobPosition);
    }

    public static List<GeneralDataMaster> getMasterJobPositon() {
        return Hawk.get(Key.MASTER_JOB_POSITION);
    }

    public static void saveMasterSkill(List<GeneralDataMaster> masterSkill) {
        Hawk.put(Key.MASTER_SKILL, masterSkill);
    }

    public static List<GeneralDataMaster> getMasterSkill() {
        return Hawk.get(Key.MASTER_SKILL);
    }

    public static void saveMasterNewsCategory(List<CategoryNews> newsCategory) {
        Hawk.put(Key.MASTER_NEWS_CATEGORY, newsCategory);
    }

    public static List<CategoryNews> getMasterNewsCategory() {
        return Hawk.get(Key.MASTER_NEWS_CATEGORY);
    }

    public static void saveMasterUniversity(List<UniversityMaster> university) {
        Hawk.put(Key.MASTER_UNIVERSITY, university);
    }

    public static List<UniversityMaster> getMasterUniversity() {
        return Hawk.get(Key.MASTER_UNIVERSITY);
    }

    /**
     * Stores the whole friend list under FRIEND_LIST, not a single friend, and it replaces any
     * list saved before.
     */
    public static void saveFriendList(List<Friend> university) {
        Hawk.put(Key.FRIEND_LIST, university);
    }

    public static List<Friend> getFriendList() {
        return Hawk.get(Key.FRIEND_LIST);
    }


    /**
     * The string values themselves are the storage keys, so renaming one leaves data saved under
     * the old string unreachable, and two constants sharing a value would overwrite each other's
     * data.
     */
    public class Key {

        public static final String LOAD_TIMELINE = "Key.Load.Timeline";
        public static final String TOKEN = "Key.Token";
        public static final String CATEGORY_ID_UTTERANCE = "Key.Id,Category.Utterance";
        public static final String SHOWCASE = "Key.Showcase";

        public static final String USER_PROFILE = "Key.UserProfile";

        public static final String MASTER_COMPANY = "Key.MasterCompany";
        public static final String MASTER_INDUSTRY = "Key.MasterIndustry";
        public static final String MASTER_JOB_POSITION = "Key.MasterJobPosition";
        public static final String MASTER_SKILL = "Key.MasterSkill";
        public static final String MASTER_UNIVERSITY = "Key.MasterUniversity";
        /**
         * MASTER_NEWS_CATEGORY has its own string, separate from CATEGORY_ID_UTTERANCE, so the
         * cached news categories and the saved category id never share a slot.
         */
        public static final String MASTER_NEWS_CATEGORY = "Key.MasterCategory";

        public static final String FRIEND_LIST = "Key.Friend.List";

    }
}
