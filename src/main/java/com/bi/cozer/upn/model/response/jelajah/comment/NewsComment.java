/*
 * Holds one news comment's id, text and commenting user; nothing in the class assigns them, so
 * each getter returns null for any value never set.
 */
package com.bi.cozer.upn.model.response.jelajah.comment;

import com.bi.cozer.upn.model.response.user.UserProfile;

/**
 * Comment on a news article.
 */
public class NewsComment {

    private String id;
    private String comment;
    private UserProfile user;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public UserProfile getUser() {
        return user;
    }
}
