package com.bi.cozer.upn.model.response.user;

/**
 * Body of a user search.
 */
public class SearchPerson {

    private String keyword;

    public SearchPerson(String keyword) {
        this.keyword = keyword;
    }
}
