/*
 * Realm-stored hot news item with the same eight fields as Headlines but without Parcelable
 * support, so it is only persisted and read, never passed through parcels. Its plain getters
 * forward to the realmGet$ accessors. On a plain object these read the fields; Realm's managed
 * subclass overrides them to read the database.
 */
package com.bi.cozer.upn.model.realm;

import io.realm.HotnewsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Hotnews extends RealmObject implements HotnewsRealmProxyInterface {

    public String id;
    public String image;
    public String url;
    public String title;
    public String excerpt;
    public String content;
    public NewsCategory category;
    public String created_time;

    /**
     * The context injection runs only for Realm's managed subclass; a plain new Hotnews() leaves
     * every field null.
     */
    public Hotnews() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Plain-object accessor; the getters below call these instead of the fields so that the
     * managed override takes effect.
     */
    @Override
    public NewsCategory realmGet$category() {
        return this.category;
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public String realmGet$created_time() {
        return this.created_time;
    }

    @Override
    public String realmGet$excerpt() {
        return this.excerpt;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$category(NewsCategory category) {
        this.category = category;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$created_time(String created_time) {
        this.created_time = created_time;
    }

    @Override
    public void realmSet$excerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    /**
     * Plain getters for the screens that read the news through them.
     */
    public String getImage() {
        return realmGet$image();
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Returns the linked NewsCategory, or null when none was set.
     */
    public NewsCategory getCategory() {
        return realmGet$category();
    }

    public String getCreated_time() {
        return realmGet$created_time();
    }

    public String getUrl() {
        return realmGet$url();
    }
}
