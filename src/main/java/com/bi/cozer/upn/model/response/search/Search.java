package com.bi.cozer.upn.model.response.search;

import java.util.List;

/**
 * One titled group of search hits.
 */
public class Search {

    private String title;
    private List<Result> results;

    public String getTitle() {
        return title;
    }

    public List<Result> getResults() {
        return results;
    }
}
