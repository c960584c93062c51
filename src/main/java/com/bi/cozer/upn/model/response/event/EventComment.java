/*
 * Holds one comment on an event: its id, its text and the Author who wrote it, read only through
 * getters.
 */
package com.bi.cozer.upn.model.response.event;

import com.bi.cozer.upn.model.realm.Author;

/**
 * Comment on an event.
 */
public class EventComment {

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
