// Stand-in for Realm Java 3.0's RealmObjectSchema: a record of field names and types.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fields of one class schema.
 */
public class RealmObjectSchema {

    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, objectSchema);
        return this;
    }
}
