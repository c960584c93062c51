// Stand-in for Realm Java 3.0's RealmObjectProxy: no class implements it here (no proxies).
package io.realm.internal;

/**
 * Interface of generated proxies; models only test for it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
