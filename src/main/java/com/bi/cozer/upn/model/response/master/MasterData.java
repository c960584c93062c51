package com.bi.cozer.upn.model.response.master;

/**
 * Row of a job master list (source, industry).
 */
public class MasterData {

    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
