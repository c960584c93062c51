/*
 * Every public method forwards to one of three private helpers: replace for the one-of-a-kind
 * session rows, update for master rows keyed by id, and remove for clearing whole tables. Each
 * helper does its work inside one executeTransaction on the Realm passed in, so a call either
 * commits completely or, if it throws, is cancelled with nothing written. The Realm must be open
 * and used on the thread that opened it, for example the one RealmManager.getRealm returns while
 * its count is above 0.
 */
package com.bi.cozer.upn.controller;

import com.bi.cozer.upn.model.realm.NewsCategory;
import com.bi.cozer.upn.model.realm.NotificationBadge;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.realm.master.EventCategory;
import com.bi.cozer.upn.model.realm.master.Faculty;
import com.bi.cozer.upn.model.realm.master.Friends;
import com.bi.cozer.upn.model.realm.master.Industry;
import com.bi.cozer.upn.model.realm.master.JobSource;
import com.bi.cozer.upn.model.realm.master.Major;
import com.bi.cozer.upn.model.realm.master.ReportPost;
import com.bi.cozer.upn.model.realm.master.ReportUser;
import com.bi.cozer.upn.model.realm.master.University;
import com.bi.cozer.upn.model.realm.master.UtteranceCard;
import com.bi.cozer.upn.model.realm.master.UtteranceCategory;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Saves and removes the stored rows. Each call runs its own transaction on the Realm it is given.
 * The session rows (Token, Profile, NotificationBadge) are kept one of a kind: saving one replaces
 * the stored one. Master rows are kept by id: saving one with a stored id updates it.
 */
public class RealmDataManager {

    public static void saveToken(Token token, Realm realm) {
        replace(realm, token);
    }

    public static void saveProfile(Profile profile, Realm realm) {
        replace(realm, profile);
    }

    public static void saveNotificationBadgeData(NotificationBadge badge, Realm realm) {
        replace(realm, badge);
    }

    /**
     * Logs out locally: removes the Token, the Profile and the NotificationBadge.
     */
    public static void removeSession(Realm realm) {
        // All three deletes share one transaction, so a logout never leaves a Token behind without
        // its Profile and badge also being gone.
        remove(realm, Token.class, Profile.class, NotificationBadge.class);
    }

    public static void saveReportPost(List<ReportPost> reports, Realm realm) {
        update(realm, reports);
    }

    public static void saveReportUser(List<ReportUser> reports, Realm realm) {
        update(realm, reports);
    }

    /**
     * Removes the stored report-post reasons.
     */
    public static void removeReport(Realm realm) {
        // Only ReportPost rows are cleared; stored ReportUser rows stay.
        remove(realm, ReportPost.class);
    }

    public static void saveNewsCategory(ArrayList<NewsCategory> categories, Realm realm) {
        update(realm, categories);
    }

    public static void removeNewsCategory(Realm realm) {
        remove(realm, NewsCategory.class);
    }

    public static void saveEventCategory(EventCategory category, Realm realm) {
        // A single row is wrapped in a one-element list so it takes the same update path as the
        // list savers.
        update(realm, Collections.singletonList(category));
    }

    public static void removeEventCategory(Realm realm) {
        remove(realm, EventCategory.class);
    }

    public static void saveIndustry(Industry industry, Realm realm) {
        update(realm, Collections.singletonList(industry));
    }

    public static void removeIndustry(Realm realm) {
        remove(realm, Industry.class);
    }

    public static void saveJobSource(JobSource jobSource, Realm realm) {
        update(realm, Collections.singletonList(jobSource));
    }

    public static void removeJobSource(Realm realm) {
        remove(realm, JobSource.class);
    }

    public static void saveFriends(Friends friends, Realm realm) {
        update(realm, Collections.singletonList(friends));
    }

    public static void removeFriends(Realm realm) {
        remove(realm, Friends.class);
    }

    public static void saveUtteranceCard(UtteranceCard card, Realm realm) {
        update(realm, Collections.singletonList(card));
    }

    public static void removeUtteranceCard(Realm realm) {
        remove(realm, UtteranceCard.class);
    }

    public static void saveUtteranceCategory(UtteranceCategory category, Realm realm) {
        update(realm, Collections.singletonList(category));
    }

    public static void removeUtteranceCategory(Realm realm) {
        remove(realm, UtteranceCategory.class);
    }

    /**
     * Stores one university picked from the master list (by id).
     */
    public static void syncUniversity(String id, String name, Realm realm) {
        // The row is built unmanaged from just id and name; update then inserts it, or overwrites
        // the stored row with the same id with this object's values.
        University university = new University();
        university.id = id;
        university.name = name;
        update(realm, Collections.singletonList(university));
    }

    public static void removeUniversity(Realm realm) {
        remove(realm, University.class);
    }

    public static void syncFaculty(String id, String name, Realm realm) {
        Faculty faculty = new Faculty();
        faculty.id = id;
        faculty.name = name;
        update(realm, Collections.singletonList(faculty));
    }

    public static void removeFaculty(Realm realm) {
        remove(realm, Faculty.class);
    }

    public static void syncMajor(String id, String name, Realm realm) {
        Major major = new Major();
        major.id = id;
        major.name = name;
        update(realm, Collections.singletonList(major));
    }

    public static void removeMajor(Realm realm) {
        remove(realm, Major.class);
    }

    /**
     * Deletes every stored row of the object's class, then inserts the object, in one transaction,
     * so the table ends with exactly one row and no reader sees it empty in between. Example: a
     * stored Token t1 followed by saveToken(t2) leaves only t2. copyToRealm is used because Token
     * and Profile declare no primary key.
     */
    private static void replace(Realm realm, RealmModel object) {
        realm.executeTransaction(r -> {
            r.delete(object.getClass());
            r.copyToRealm(object);
        });
    }

    /**
     * copyToRealmOrUpdate matches on the class's primary key: a stored id is updated, a new id is
     * inserted, and rows not in the list stay. Example: stored NewsCategory 3 "Sports" plus a list
     * of 3 "Sport" and 5 "Tech" gives rows 3 "Sport" and 5 "Tech". For a class without a primary
     * key, copyToRealmOrUpdate throws and the whole transaction is cancelled. An empty list
     * commits nothing.
     */
    private static void update(Realm realm, Iterable<? extends RealmModel> objects) {
        realm.executeTransaction(r -> {
            for (RealmModel object : objects) {
                r.copyToRealmOrUpdate(object);
            }
        });
    }

    @SafeVarargs
    private static void remove(Realm realm, Class<? extends RealmModel>... classes) {
        realm.executeTransaction(r -> {
            for (Class<? extends RealmModel> clazz : classes) {
                r.delete(clazz);
            }
        });
    }
}
