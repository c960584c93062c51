/*
 * Stores one job industry as a Realm row keyed by a String id, with a value string and a key
 * string. The realmGet$/realmSet$ pairs read and write the fields directly on an unmanaged object,
 * and no public getters are declared.
 */
package com.bi.cozer.upn.model.realm.master;

import io.realm.IndustryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored job industry (master list).
 */
public class Industry extends RealmObject implements IndustryRealmProxyInterface {

    @PrimaryKey
    public String id;
    public String value;
    public String key;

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

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
}
