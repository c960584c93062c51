// Stand-in for Realm Java 3.0's RealmSchema: a record of class schemas by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Class schemas of a Realm, by class name.
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema s = new RealmObjectSchema(className);
        classes.put(className, s);
        return s;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
