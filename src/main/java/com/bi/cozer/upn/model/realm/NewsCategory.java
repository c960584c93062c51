/*
 * A Realm row of a news category keyed by id, so saveNewsCategory updates a stored id in place;
 * the getters read through the realmGet$ accessors.
 */
package com.bi.cozer.upn.model.realm;

import io.realm.NewsCategoryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored news category, the category of Headlines and Hotnews.
 */
public class NewsCategory extends RealmObject implements NewsCategoryRealmProxyInterface {

    @PrimaryKey
    public int id;
    public String name;

    public int getId() {
        return this.realmGet$id();
    }

    public String getName() {
        return this.realmGet$name();
    }

    /**
     * On a managed object, Realm's proxy overrides these accessors to reach the stored row.
     */
    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int id) {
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
