package com.bi.cozer.upn.model.response.jelajah.comment;

/**
 * Body of a new or edited news comment.
 */
public class CommentBody {

    private int news_id;
    private String comment;

    public CommentBody(int news_id, String comment) {
        this.news_id = news_id;
        this.comment = comment;
    }
}
