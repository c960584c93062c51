package com.bi.cozer.upn.controller;

import io.realm.Realm;

/**
 * One default Realm shared by the screens. Each screen raises the count before it takes the
 * Realm and lowers it when it goes; the Realm is opened when the count leaves 0 and closed when
 * it comes back to 0. The count never goes below 0.
 */
public class RealmManager {

    private static Realm realm;
    private static int count;

    public static synchronized void incrementCount() {
        if (count++ == 0) {
            realm = Realm.getDefaultInstance();
        }
    }

    public static synchronized void decrementCount() {
        if (count > 0 && --count == 0) {
            realm.close();
            realm = null;
        }
    }

    /**
     * The shared Realm, or null while the count is 0.
     */
    public static synchronized Realm getRealm() {
        return realm;
    }
}
