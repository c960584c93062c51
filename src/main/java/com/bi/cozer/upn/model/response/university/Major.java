/*
 * Carries a major's numeric id, a user total and a display name; nothing links the fields, so
 * callers set each one, and unset ints read as 0.
 */
package com.bi.cozer.upn.model.response.university;

public class Major {
    private int MAJOR_ID;
    private int totalUser;
    private String majorName;

    public int getMAJOR_ID() {
        return MAJOR_ID;
    }

    public void setMAJOR_ID(int MAJOR_ID) {
        this.MAJOR_ID = MAJOR_ID;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }
}
