/*
 * Holds one comment on a shared-knowledge video: id, text and the user who wrote it. The class
 * assigns none of these, so each getter returns null for any value never set.
 */
package com.bi.cozer.upn.model.response.knowledge;

import com.bi.cozer.upn.model.response.user.UserProfile;

/**
 * Comment on a shared-knowledge video.
 */
public class CommentKnowledge {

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
