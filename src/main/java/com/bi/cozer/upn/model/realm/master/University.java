/*
 * Stores one university as a Realm row keyed by a String id, with a name. Only the
 * realmGet$/realmSet$ accessors are declared, and each acts on its own field.
 */
package com.bi.cozer.upn.model.realm.master;

import io.realm.RealmObject;
import io.realm.UniversityRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Stored university (master list).
 */
public class University extends RealmObject implements UniversityRealmProxyInterface {

    @PrimaryKey
    public String id;
    public String name;

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
