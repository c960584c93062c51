/*
 * Declares get/set accessor pairs for a stored comment record. It holds an id, two text fields and
 * four time fields, all kept as String, plus links to an Author record and a UserComment record.
 */
package io.realm;

import com.bi.cozer.upn.model.realm.Author;
import com.bi.cozer.upn.model.realm.UserComment;

public interface CommentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$created_time();
    public void realmSet$created_time(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * Author and UserComment are single links to other records, so each getter may return null
     * when no record is linked.
     */
    public Author realmGet$author();
    public void realmSet$author(Author value);
    public UserComment realmGet$user();
    public void realmSet$user(UserComment value);
}
