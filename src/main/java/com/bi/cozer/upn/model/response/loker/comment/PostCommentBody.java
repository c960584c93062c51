package com.bi.cozer.upn.model.response.loker.comment;

/**
 * Body of a new comment on a post.
 */
public class PostCommentBody {

    private String post_id;
    private String comment;

    public PostCommentBody(String post_id, String comment) {
        this.post_id = post_id;
        this.comment = comment;
    }
}
