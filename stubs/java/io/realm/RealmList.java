// Stand-in for Realm Java 3.0's RealmList: a plain list (public no-arg ctor, so Gson can fill it).
package io.realm;

import java.util.ArrayList;

/**
 * List field type of stored models.
 */
public class RealmList<E> extends ArrayList<E> {
}
