// Stand-in for Realm Java 3.0's DynamicRealm: only carries the schema a migration edits.
package io.realm;

/**
 * Realm handle handed to a migration.
 */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
