package com.bi.cozer.upn.model.response.master;

/**
 * Major of a faculty in the master tree.
 */
public class MajorMaster {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
