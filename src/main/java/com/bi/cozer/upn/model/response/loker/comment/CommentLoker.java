/*
 * Holds one job-posting comment's id, text and author; nothing in the class assigns them, so each
 * getter returns null for any value never set.
 */
package com.bi.cozer.upn.model.response.loker.comment;

import com.bi.cozer.upn.model.realm.Author;

/**
 * Comment on a job posting.
 */
public class CommentLoker {

    private String id;
    private String content;
    private Author author;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public Author getAuthor() {
        return author;
    }
}
