package io.realm;

import com.bi.cozer.upn.model.realm.Search;

/**
 * Declares get/set pairs for a titled group of search results, holding its title and a list of
 * linked Search records.
 */
public interface SearchContentRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmList<Search> realmGet$results();
    public void realmSet$results(RealmList<Search> value);
}
