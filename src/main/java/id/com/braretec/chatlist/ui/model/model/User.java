package id.com.braretec.chatlist.ui.model.model;

import io.realm.RealmObject;

/**
 * A chat engine user; the Qiscus account is made from its email, name and avatar.
 */
public class User extends RealmObject {

    private String qiscusEmail;
    private String fullname;
    private String avatarUrl;

    public String getQiscusEmail() {
        return qiscusEmail;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
