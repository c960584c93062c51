package com.bi.cozer.upn.model.response.event;

import com.bi.cozer.upn.model.realm.master.EventCategory;

/**
 * Event category as the category answer carries it; the same fields as the stored EventCategory.
 */
public class CategoryEvent extends EventCategory {

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
