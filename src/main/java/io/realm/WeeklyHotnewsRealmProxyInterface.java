package io.realm;

import com.bi.cozer.upn.model.realm.CategoryHotNews;

/**
 * Declares get/set pairs for a stored weekly hot news item. It has an int id, String text and time
 * fields, int like and comment totals, a publisher, a per-user like status and a linked
 * CategoryHotNews record.
 */
public interface WeeklyHotnewsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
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
     * The totals and user_status_like are primitive ints, so they read as 0 rather than null when
     * unset.
     */
    public int realmGet$total_like();
    public void realmSet$total_like(int value);
    public int realmGet$total_comment();
    public void realmSet$total_comment(int value);
    /**
     * Links to a CategoryHotNews record, not the NewsCategory type that the headline and hot news
     * records use.
     */
    public CategoryHotNews realmGet$category();
    public void realmSet$category(CategoryHotNews value);
    public String realmGet$publisher();
    public void realmSet$publisher(String value);
    public int realmGet$user_status_like();
    public void realmSet$user_status_like(int value);
}
