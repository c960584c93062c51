/*
 * Collects the values of one education entry as mutable fields with getter and setter pairs and no
 * logic of its own. Most ids and flags are Strings here, while the year fields and nim are ints.
 * UserEducation in the same package types them the other way round, with ids and flags as ints and
 * nim as a String, so moving data between the two needs explicit conversion.
 */
package com.bi.cozer.upn.model.response.user.education;

public class PostUserEducation {

    private String university_id;
    private String faculty_id;
    private String major_id;
    private String degree_id;
    /**
     * These flags are kept as text and no value is checked, so any string, including null, passes
     * through unchanged.
     */
    private String is_current;
    private String is_allowed_to_public;
    private String description;
    /**
     * The year fields read as 0 when never set, and nothing enforces that graduation comes after
     * entry.
     */
    private int year_entry;
    private int year_graduated;
    private String IPK;
    /**
     * As an int, nim cannot keep leading zeros or hold any value above Integer.MAX_VALUE
     * (2147483647).
     */
    private int nim;

    private String status_education;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDegree_id() {
        return degree_id;
    }

    public void setDegree_id(String degree_id) {
        this.degree_id = degree_id;
    }

    public String getStatus_education() {
        return status_education;
    }

    public void setStatus_education(String status_education) {
        this.status_education = status_education;
    }

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    public String getMajor_id() {
        return major_id;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getIs_current() {
        return is_current;
    }

    public void setIs_current(String is_current) {
        this.is_current = is_current;
    }

    public String getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    public void setIs_allowed_to_public(String is_allowed_to_public) {
        this.is_allowed_to_public = is_allowed_to_public;
    }

    public int getNim() {
        return nim;
    }

    public void setNim(int nim) {
        this.nim = nim;
    }

    public String getIPK() {
        return IPK;
    }

    public void setIPK(String IPK) {
        this.IPK = IPK;
    }

    public int getYear_entry() {
        return year_entry;
    }

    public void setYear_entry(int year_entry) {
        this.year_entry = year_entry;
    }

    public int getYear_graduated() {
        return year_graduated;
    }

    public void setYear_graduated(int year_graduated) {
        this.year_graduated = year_graduated;
    }
}
