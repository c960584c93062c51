package com.evtetra.mentoring.data.model;

/**
 * A language a consultant speaks.
 */
public class Language {
    private String name;

    public String getName() {
        return name;
    }
}
