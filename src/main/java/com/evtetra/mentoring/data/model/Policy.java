package com.evtetra.mentoring.data.model;

/**
 * A policy text, in HTML.
 */
public class Policy {
    private String content;

    public String getContent() {
        return content;
    }
}
