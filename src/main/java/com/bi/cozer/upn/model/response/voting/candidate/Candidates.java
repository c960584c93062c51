/*
 * Describes one candidate: identity and contact strings, image and video references, an entry
 * year, a current-state number and three nested objects for university, faculty and major. All of
 * these are set through setters after Java's implicit no-arg constructor.
 */
package com.bi.cozer.upn.model.response.voting.candidate;

public class Candidates {

    /**
     * With no explicit constructor, every String and nested field starts as null and every int as
     * 0; for example, a fresh Candidates returns null from getUuid() and 0 from getYear_entry().
     */
    private String uuid;
    private String name;
    private String email;
    private String image_cover;
    /**
     * The nested objects are held by reference and the getters return the same instance, so
     * changing the returned object later also changes what this candidate reports.
     */
    private CandidatesUniversity university;
    private CandidatesFaculty faculty;
    private CandidatesMajor major;
    /**
     * is_current is an int, not a boolean; an unset candidate reads 0 here, the same as an
     * explicit 0, so the two cases cannot be told apart.
     */
    private int is_current;
    private String image;
    /**
     * year_entry likewise stays 0 until setYear_entry runs, and no range check is made on it.
     */
    private int year_entry;
    private String video_profile_url;
    private String description;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public void setImage_cover(String image_cover) {
        this.image_cover = image_cover;
    }

    public CandidatesUniversity getUniversity() {
        return university;
    }

    public void setUniversity(CandidatesUniversity university) {
        this.university = university;
    }

    public CandidatesFaculty getFaculty() {
        return faculty;
    }

    public void setFaculty(CandidatesFaculty faculty) {
        this.faculty = faculty;
    }

    public CandidatesMajor getMajor() {
        return major;
    }

    public void setMajor(CandidatesMajor major) {
        this.major = major;
    }

    public int getIs_current() {
        return is_current;
    }

    public void setIs_current(int is_current) {
        this.is_current = is_current;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getYear_entry() {
        return year_entry;
    }

    public void setYear_entry(int year_entry) {
        this.year_entry = year_entry;
    }

    public String getVideo_profile_url() {
        return video_profile_url;
    }

    public void setVideo_profile_url(String video_profile_url) {
        this.video_profile_url = video_profile_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
