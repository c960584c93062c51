package com.bi.cozer.upn.model.response.user;

/**
 * Body asking whether an email is free.
 */
public class CheckEmail {

    private String email;

    public CheckEmail(String email) {
        this.email = email;
    }
}
