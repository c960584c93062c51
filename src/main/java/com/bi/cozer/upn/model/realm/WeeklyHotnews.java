/*
 * Holds one weekly hot news item as a Realm-stored row: an int primary key, text fields for the
 * article, like and comment counts, a linked CategoryHotNews and the current user's like status.
 * Each public getter reads through the matching realmGet$ accessor instead of the field. Each
 * realmGet$/realmSet$ pair only reads or writes its own field on an unmanaged instance. Realm's
 * proxy for a managed object overrides those accessors, and going through them is what lets the
 * getters see stored data.
 */
package com.bi.cozer.upn.model.realm;

import io.realm.RealmObject;
import io.realm.WeeklyHotnewsRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Hot news item of the week shown on the connection tab.
 */
public class WeeklyHotnews extends RealmObject implements WeeklyHotnewsRealmProxyInterface {

    /**
     * Primary key: Realm allows only one stored WeeklyHotnews per id value.
     */
    @PrimaryKey
    public int id;
    public String url;
    public String image;
    public String title;
    public String excerpt;
    public String content;
    /**
     * Creation time is kept as text exactly as received; nothing in this class parses it.
     */
    public String created_time;
    public int total_like;
    public int total_comment;
    /**
     * Link to another Realm object; on a managed instance it is read through realmGet$category,
     * not through this field.
     */
    public CategoryHotNews category;
    public String publisher;
    /**
     * The current user's like status is kept as an int; this class gives the number no further
     * meaning.
     */
    public int user_status_like;

    /**
     * Reads through realmGet$id rather than the field, so a managed proxy returns the stored
     * value; every getter below follows the same rule.
     */
    public int getId() {
        return this.realmGet$id();
    }

    public String getUrl() {
        return this.realmGet$url();
    }

    public String getImage() {
        return this.realmGet$image();
    }

    public String getTitle() {
        return this.realmGet$title();
    }

    public String getExcerpt() {
        return this.realmGet$excerpt();
    }

    public String getContent() {
        return this.realmGet$content();
    }

    public String getCreated_time() {
        return this.realmGet$created_time();
    }

    public int getTotal_like() {
        return this.realmGet$total_like();
    }

    public int getTotal_comment() {
        return this.realmGet$total_comment();
    }

    public CategoryHotNews getCategory() {
        return this.realmGet$category();
    }

    public String getPublisher() {
        return this.realmGet$publisher();
    }

    public int getUser_status_like() {
        return this.realmGet$user_status_like();
    }

    /**
     * Plain field accessors required by WeeklyHotnewsRealmProxyInterface; on an unmanaged object
     * they act on the fields directly, and any new field needs its own pair here.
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
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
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
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$excerpt() {
        return this.excerpt;
    }

    @Override
    public void realmSet$excerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public String realmGet$created_time() {
        return this.created_time;
    }

    @Override
    public void realmSet$created_time(String created_time) {
        this.created_time = created_time;
    }

    @Override
    public int realmGet$total_like() {
        return this.total_like;
    }

    @Override
    public void realmSet$total_like(int total_like) {
        this.total_like = total_like;
    }

    @Override
    public int realmGet$total_comment() {
        return this.total_comment;
    }

    @Override
    public void realmSet$total_comment(int total_comment) {
        this.total_comment = total_comment;
    }

    @Override
    public CategoryHotNews realmGet$category() {
        return this.category;
    }

    @Override
    public void realmSet$category(CategoryHotNews category) {
        this.category = category;
    }

    @Override
    public String realmGet$publisher() {
        return this.publisher;
    }

    @Override
    public void realmSet$publisher(String publisher) {
        this.publisher = publisher;
    }

    @Override
    public int realmGet$user_status_like() {
        return this.user_status_like;
    }

    @Override
    public void realmSet$user_status_like(int user_status_like) {
        this.user_status_like = user_status_like;
    }
}
