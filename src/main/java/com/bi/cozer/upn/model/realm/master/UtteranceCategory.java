/*
 * Stores one greeting category as a Realm row keyed by a String id, with a value string and a key
 * string. getId and getValue read through the realmGet$ accessors, so a managed proxy returns the
 * stored data.
 */
package com.bi.cozer.upn.model.realm.master;

import io.realm.RealmObject;
import io.realm.UtteranceCategoryRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Greeting card category, stored and also read from the greeting category answer.
 */
public class UtteranceCategory extends RealmObject implements UtteranceCategoryRealmProxyInterface {

    @PrimaryKey
    public String id;
    public String value;
    public String key;

    public String getId() {
        return this.realmGet$id();
    }

    public String getValue() {
        return this.realmGet$value();
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    /**
     * Unlike id and value, key has no public getter; it can be read only through this accessor.
     */
    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
}
