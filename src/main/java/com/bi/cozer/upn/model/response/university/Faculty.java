/*
 * Holds a faculty's id, name and list of majors; the id is a primitive, so an unset id reads as 0,
 * while an unset list reads as null.
 */
package com.bi.cozer.upn.model.response.university;

import java.util.List;

/**
 * Faculty of the directory with its majors.
 */
public class Faculty {

    private int facultyId;
    private String facultyName;
    private List<Major> faculty_major;

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public List<Major> getFaculty_major() {
        return faculty_major;
    }
}
