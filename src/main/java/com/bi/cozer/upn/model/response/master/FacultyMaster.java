package com.bi.cozer.upn.model.response.master;

import java.util.List;

/**
 * Faculty of a university in the master tree, with its majors.
 */
public class FacultyMaster {

    private int id;
    private String name;
    private List<MajorMaster> major;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MajorMaster> getMajor() {
        return major;
    }
}
