// Stand-in for Realm Java 3.0's FieldAttribute.
package io.realm;

/**
 * Extra attributes of a field added by a migration.
 */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
