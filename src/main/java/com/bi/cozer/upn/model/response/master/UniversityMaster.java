package com.bi.cozer.upn.model.response.master;

import java.util.List;

/**
 * University in the master tree, with its faculties.
 */
public class UniversityMaster {

    private int id;
    private String name;
    private List<FacultyMaster> faculty;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FacultyMaster> getFaculty() {
        return faculty;
    }
}
