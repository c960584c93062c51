package com.bi.cozer.upn.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored category of a WeeklyHotnews item. It has no checked-in proxy interface.
 */
public class CategoryHotNews extends RealmObject {

    @PrimaryKey
    public int id;
    public String name;
    public int is_active;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_active() {
        return is_active;
    }
}
