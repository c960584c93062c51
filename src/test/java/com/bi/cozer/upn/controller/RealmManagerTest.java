/*
 * Checks two Realm helpers under Robolectric: RealmManager opens its shared Realm on the first
 * increment, keeps the same instance through nested increments, and closes it when the count
 * returns to zero; RealmDataManager keeps only the latest saved Token, and removeSession deletes
 * it.
 */
package com.bi.cozer.upn.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bi.cozer.upn.model.realm.Token;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    @Test
    public void sharedRealmStaysOpenWhileAScreenHoldsIt() {
        // Earlier tests may leave holds open, so release until getRealm answers null and the count
        // starts at zero.
        while (RealmManager.getRealm() != null) {
            RealmManager.decrementCount();
        }
        RealmManager.decrementCount(); // a stray release at 0 is ignored

        RealmManager.incrementCount();
        Realm first = RealmManager.getRealm();
        assertNotNull(first);
        // A second screen's hold and release must not close or replace the instance the first
        // still uses.
        RealmManager.incrementCount();
        RealmManager.decrementCount();
        assertSame(first, RealmManager.getRealm());

        RealmManager.decrementCount();
        assertNull(RealmManager.getRealm());
        assertTrue(first.isClosed());
    }

    @Test
    public void sessionRowsAreReplacedAndRemovedTogether() {
        Realm realm = Realm.getDefaultInstance();
        Token old = new Token();
        old.token = "old";
        Token fresh = new Token();
        fresh.token = "fresh";

        RealmDataManager.saveToken(old, realm);
        // Saving fresh replaces old, so one row remains, holding "fresh".
        RealmDataManager.saveToken(fresh, realm);
        assertEquals(1, realm.where(Token.class).findAll().size());
        assertEquals("fresh", realm.where(Token.class).findFirst().token);

        RealmDataManager.removeSession(realm);
        assertNull(realm.where(Token.class).findFirst());
    }
}
