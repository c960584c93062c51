/*
 * A Realm row for one search hit, grouped under a SearchContent. It has no primary key, so hits
 * with equal ids can be stored more than once. No getters are added; fields are read directly or
 * through realmGet$.
 */
package com.bi.cozer.upn.model.realm;

import io.realm.RealmObject;
import io.realm.SearchRealmProxyInterface;

/**
 * One search hit; type selects the row layout (person or post).
 */
public class Search extends RealmObject implements SearchRealmProxyInterface {

    public String title;
    /**
     * The id is text, unlike NewsCategory's int key.
     */
    public String id;
    public String name;
    public String image;
    public String major;
    public String generation;
    public String remark;
    /**
     * type picks the row layout; nothing here checks that its value is one the list knows.
     */
    public int type;

    /**
     * On a managed Search, Realm's proxy overrides these accessors to reach the stored row; on a
     * plain one they use the fields.
     */
    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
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

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$major() {
        return this.major;
    }

    @Override
    public void realmSet$major(String major) {
        this.major = major;
    }

    @Override
    public String realmGet$generation() {
        return this.generation;
    }

    @Override
    public void realmSet$generation(String generation) {
        this.generation = generation;
    }

    @Override
    public String realmGet$remark() {
        return this.remark;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
