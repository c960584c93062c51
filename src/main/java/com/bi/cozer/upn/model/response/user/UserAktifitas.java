package com.bi.cozer.upn.model.response.user;

import com.bi.cozer.upn.model.parcelable.DetailPost;
import com.bi.cozer.upn.model.realm.Author;

/**
 * Entry of a user's activity feed: what the user did to which post.
 */
public class UserAktifitas {

    private String id;
    private String action;
    private String description;
    private DetailPost detail;
    private Author user;

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getDescription() {
        return description;
    }

    public DetailPost getDetail() {
        return detail;
    }

    public Author getUser() {
        return user;
    }
}
