// Stand-in for Realm Java 3.0's RealmResults: a snapshot list of the stored objects a query found.
package io.realm;

import java.util.ArrayList;

/**
 * Query result; its elements are the stored objects themselves.
 */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults() {
    }
}
