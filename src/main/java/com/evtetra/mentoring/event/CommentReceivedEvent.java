package com.evtetra.mentoring.event;

import com.evtetra.mentoring.data.model.Comment;

/**
 * A chat message that arrived by push.
 */
public class CommentReceivedEvent {
    private final Comment comment;

    public CommentReceivedEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
