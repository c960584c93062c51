/*
 * Holder of the signed-in user's profile, filled through setters. Only major, year of entry,
 * faculty id and major id can be read back; id, name, generation and university id are write-only
 * here.
 */
package id.com.braretec.chatlist.ui.model.model;

/**
 * The signed-in user as the host stores it for the chat list: the friend list shows the same
 * faculty and major.
 */
public class Profile {

    private String id;
    private String name;
    private String major;
    private String yearEntri;
    private String generation;
    /**
     * The numeric ids default to 0 until set, so an unset faculty or major reads back as 0.
     */
    private int university_id;
    private int faculty_id;
    private int major_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getYearEntri() {
        return yearEntri;
    }

    public void setYearEntri(String yearEntri) {
        this.yearEntri = yearEntri;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    public void setUniversity_id(int university_id) {
        this.university_id = university_id;
    }

    public int getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(int faculty_id) {
        this.faculty_id = faculty_id;
    }

    public int getMajor_id() {
        return major_id;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }
}
