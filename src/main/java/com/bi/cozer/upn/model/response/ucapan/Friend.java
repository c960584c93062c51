package com.bi.cozer.upn.model.response.ucapan;

/**
 * Friend who can be tagged in a greeting.
 */
public class Friend {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
