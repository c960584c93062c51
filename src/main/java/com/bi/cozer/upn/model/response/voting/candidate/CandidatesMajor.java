/*
 * Holds one major row with the same six fields as the faculty type, but as a separate class, so a
 * change to either class is not picked up by the other.
 */
package com.bi.cozer.upn.model.response.voting.candidate;

public class CandidatesMajor {

    private int ID;
    private String NAME;
    /**
     * The creator is stored as an int and the modifier as a String; both timestamps are raw
     * Strings with no parsing or format check.
     */
    private int CREATED_BY;
    private String CREATED_TIME;
    private String MODIFIED_BY;
    private String MODIFIED_TIME;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(int CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATED_TIME() {
        return CREATED_TIME;
    }

    public void setCREATED_TIME(String CREATED_TIME) {
        this.CREATED_TIME = CREATED_TIME;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getMODIFIED_TIME() {
        return MODIFIED_TIME;
    }

    public void setMODIFIED_TIME(String MODIFIED_TIME) {
        this.MODIFIED_TIME = MODIFIED_TIME;
    }
}
