package io.realm;

import com.bi.cozer.upn.model.realm.NewsCategory;

/**
 * Declares get/set pairs for a stored hot news item: id, url, image, title, excerpt, content and
 * created time as String, plus a link to one NewsCategory.
 */
public interface HotnewsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$excerpt();
    public void realmSet$excerpt(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$created_time();
    public void realmSet$created_time(String value);
    /**
     * The category is a link to another record rather than a copied value, and it can be null.
     */
    public NewsCategory realmGet$category();
    public void realmSet$category(NewsCategory value);
}
