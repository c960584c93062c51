package com.bi.cozer.upn.model.response.loker.comment;

/**
 * Body of a like on a post.
 */
public class PostLikeCommentBody {

    private String post_id;

    public PostLikeCommentBody(String post_id) {
        this.post_id = post_id;
    }
}
