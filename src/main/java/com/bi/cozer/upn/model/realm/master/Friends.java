/*
 * A Realm-stored record of one person, with a string key plus an image reference, name, major and
 * generation, all strings, reached through plain getters and setters that store and return values
 * unchanged.
 */
package com.bi.cozer.upn.model.realm.master;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Friends extends RealmObject {

    /**
     * Realm treats id as the primary key, so each stored row needs a distinct id; the two-argument
     * constructor leaves id null until setId is called.
     */
    @PrimaryKey
    public String id;
    public String image;
    public String name;
    public String major;
    public String generation;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows back.
     */
    public Friends() {
    }

    public Friends(String name, String major) {
        this.name = name;
        this.major = major;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getGeneration() {
        return generation;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    /**
     * The accessor in the Realm-proxy form the tag picker calls.
     */
    public String realmGet$id() {
        return id;
    }
}
