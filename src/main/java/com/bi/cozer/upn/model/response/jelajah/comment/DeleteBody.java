package com.bi.cozer.upn.model.response.jelajah.comment;

/**
 * Body of a news comment deletion.
 */
public class DeleteBody {

    private int news_id;

    public DeleteBody(int news_id) {
        this.news_id = news_id;
    }
}
