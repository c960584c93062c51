/*
 * Holds the six text values of a verification request: uuid, name, major, university id, entry
 * year and birthdate, with a getter and setter for each.
 */
package com.bi.cozer.upn.ui.connection;

public class VerifyBody {
    /**
     * All six fields are strings, so entry year and birthdate are kept as text and no format is
     * checked here.
     */
    String uuid,name,major,university_id,entry_year,birthdate;

    public VerifyBody(String uuid, String name, String major, String university_id, String entry_year, String birthdate) {
        this.uuid = uuid;
        this.name = name;
        this.major = major;
        this.university_id = university_id;
        this.entry_year = entry_year;
        this.birthdate = birthdate;
    }

    public String getUuid() {
        return uuid;
    }


    public String getName() {
        return name;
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

    /**
     * The accessor names use different casing from the field name university_id; callers must use
     * getUniversity_Id and setUniversity_Id exactly as written.
     */
    public String getUniversity_Id() {
        return university_id;
    }

    public void setUniversity_Id(String university_id) {
        this.university_id = university_id;
    }

    public String getEntry_year() {
        return entry_year;
    }

    public void setEntry_year(String entry_year) {
        this.entry_year = entry_year;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
