// Stand-in for Realm Java 3.0's RealmModel: marker for classes the in-memory store keeps.
package io.realm;

/**
 * Marks a class as storable in a Realm.
 */
public interface RealmModel {
}
