/*
 * A titled group of Search hits held in a RealmList, so storing the group also stores its hits.
 */
package com.bi.cozer.upn.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SearchContentRealmProxyInterface;

/**
 * One titled group of search hits.
 */
public class SearchContent extends RealmObject implements SearchContentRealmProxyInterface {

    public String title;
    /**
     * Null on a plain object until set; a managed group returns its live list.
     */
    public RealmList<Search> results;

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public RealmList<Search> realmGet$results() {
        return this.results;
    }

    @Override
    public void realmSet$results(RealmList<Search> results) {
        this.results = results;
    }
}
