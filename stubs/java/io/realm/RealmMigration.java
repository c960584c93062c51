// Stand-in for Realm Java 3.0's RealmMigration: the in-memory store starts empty, so it never runs.
package io.realm;

/**
 * Schema migration step between two schema versions.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
