/*
 * Stores one major as a Realm row keyed by a String id, with a name. The public getters go through
 * the realmGet$ accessors, so a managed object's proxy can supply the stored values. The realmSet$
 * methods just write the fields.
 */
package com.bi.cozer.upn.model.realm.master;

import io.realm.MajorRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored major (master list).
 */
public class Major extends RealmObject implements MajorRealmProxyInterface {

    @PrimaryKey
    public String id;
    public String name;

    public String getId() {
        return this.realmGet$id();
    }

    public String getName() {
        return this.realmGet$name();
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
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
