// Stand-in for Realm Java 3.0's RealmObject: base of stored models; holds no state of its own.
package io.realm;

/**
 * Base class of stored models. Stored objects are the real instances, so this keeps no fields.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Removes this instance from every store that holds it.
     */
    public final void deleteFromRealm() {
        Realm.removeEverywhere(this);
    }
}
