/*
 * Holds one university row of 31 fields, each with a plain getter and setter and no constructor
 * beyond Java's implicit no-arg one. The fields cover identity, founding year, status and
 * selection ids, rank, cost and headcount figures, contact and social-media strings, rating
 * figures, an active value and audit columns. No method validates or converts a value, or ties one
 * field to another, so the object carries only the values that were set on it. A field never set
 * reads back as null for Strings and 0 for ints.
 */
package com.bi.cozer.upn.model.response.voting.candidate;

public class CandidatesUniversity {

    private int ID;
    private String NAME;
    private String NICKNAME;
    /**
     * YEAR_FOUNDED, STATUS_ID, WORLD_RANK and SELECTION_ID default to 0 when never set, so a 0
     * read back may mean either set to 0 or never set.
     */
    private int YEAR_FOUNDED;
    private int STATUS_ID;
    private int WORLD_RANK;
    private int SELECTION_ID;
    /**
     * SPP_MIN and SPP_MAX are stored independently and nothing keeps SPP_MIN at or below SPP_MAX,
     * so any code treating them as a range must check their order itself.
     */
    private int SPP_MIN;
    private int SPP_MAX;
    /**
     * The count and average-expense fields are 32-bit ints, so values above 2147483647 cannot be
     * held, and negative numbers are accepted as given.
     */
    private int TOTAL_MENTOR;
    private int TOTAL_STUDENT;
    private int AVERAGE_YEARLY_EXPENSE;
    private int AVERAGE_ALL_EXPENSE;
    /**
     * Address, phone, website, email, terms and logo are free Strings with no format check; an
     * email or website is stored exactly as passed.
     */
    private String ADDRESS;
    private String PHONE_NUMBER;
    private String WEBSITE;
    private String EMAIL;
    private String TERMS_CONDITIONS;
    private String ATTACHMENT_LOGO;
    /**
     * The three rating ints are independent, and no check keeps RATING_VALUE between RATING_WORST
     * and RATING_BEST; for example, value 7 with worst 1 and best 5 is stored without complaint.
     */
    private int RATING_VALUE;
    private int RATING_WORST;
    private int RATING_BEST;
    private int REVIEW_COUNT;
    /**
     * The social-media fields are plain Strings, so a handle, a full address or null are all kept
     * the same way.
     */
    private String TWITTER;
    private String FACEBOOK;
    private String LINKEDIN;
    /**
     * IS_ACTIVE is a String rather than a boolean, so any text or null is kept as given and its
     * meaning rests on the strings the data holds.
     */
    private String IS_ACTIVE;
    /**
     * As in the faculty and major types, CREATED_BY is an int while MODIFIED_BY is a String, and
     * both time fields are raw Strings.
     */
    private int CREATED_BY;
    private String CREATED_TIME;
    private String MODIFIED_BY;
    private String MODIFIED_TIME;

    /**
     * Getters return the field directly: int fields give a copy of the number, and String fields
     * give the same immutable object that was stored.
     */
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

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public int getYEAR_FOUNDED() {
        return YEAR_FOUNDED;
    }

    public void setYEAR_FOUNDED(int YEAR_FOUNDED) {
        this.YEAR_FOUNDED = YEAR_FOUNDED;
    }

    public int getSTATUS_ID() {
        return STATUS_ID;
    }

    public void setSTATUS_ID(int STATUS_ID) {
        this.STATUS_ID = STATUS_ID;
    }

    public int getWORLD_RANK() {
        return WORLD_RANK;
    }

    public void setWORLD_RANK(int WORLD_RANK) {
        this.WORLD_RANK = WORLD_RANK;
    }

    public int getSELECTION_ID() {
        return SELECTION_ID;
    }

    public void setSELECTION_ID(int SELECTION_ID) {
        this.SELECTION_ID = SELECTION_ID;
    }

    public int getSPP_MIN() {
        return SPP_MIN;
    }

    public void setSPP_MIN(int SPP_MIN) {
        this.SPP_MIN = SPP_MIN;
    }

    public int getSPP_MAX() {
        return SPP_MAX;
    }

    public void setSPP_MAX(int SPP_MAX) {
        this.SPP_MAX = SPP_MAX;
    }

    public int getTOTAL_MENTOR() {
        return TOTAL_MENTOR;
    }

    public void setTOTAL_MENTOR(int TOTAL_MENTOR) {
        this.TOTAL_MENTOR = TOTAL_MENTOR;
    }

    public int getTOTAL_STUDENT() {
        return TOTAL_STUDENT;
    }

    public void setTOTAL_STUDENT(int TOTAL_STUDENT) {
        this.TOTAL_STUDENT = TOTAL_STUDENT;
    }

    public int getAVERAGE_YEARLY_EXPENSE() {
        return AVERAGE_YEARLY_EXPENSE;
    }

    public void setAVERAGE_YEARLY_EXPENSE(int AVERAGE_YEARLY_EXPENSE) {
        this.AVERAGE_YEARLY_EXPENSE = AVERAGE_YEARLY_EXPENSE;
    }

    public int getAVERAGE_ALL_EXPENSE() {
        return AVERAGE_ALL_EXPENSE;
    }

    public void setAVERAGE_ALL_EXPENSE(int AVERAGE_ALL_EXPENSE) {
        this.AVERAGE_ALL_EXPENSE = AVERAGE_ALL_EXPENSE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getPHONE_NUMBER() {
        return PHONE_NUMBER;
    }

    public void setPHONE_NUMBER(String PHONE_NUMBER) {
        this.PHONE_NUMBER = PHONE_NUMBER;
    }

    public String getWEBSITE() {
        return WEBSITE;
    }

    public void setWEBSITE(String WEBSITE) {
        this.WEBSITE = WEBSITE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getTERMS_CONDITIONS() {
        return TERMS_CONDITIONS;
    }

    public void setTERMS_CONDITIONS(String TERMS_CONDITIONS) {
        this.TERMS_CONDITIONS = TERMS_CONDITIONS;
    }

    public String getATTACHMENT_LOGO() {
        return ATTACHMENT_LOGO;
    }

    public void setATTACHMENT_LOGO(String ATTACHMENT_LOGO) {
        this.ATTACHMENT_LOGO = ATTACHMENT_LOGO;
    }

    public int getRATING_VALUE() {
        return RATING_VALUE;
    }

    public void setRATING_VALUE(int RATING_VALUE) {
        this.RATING_VALUE = RATING_VALUE;
    }

    public int getRATING_WORST() {
        return RATING_WORST;
    }

    public void setRATING_WORST(int RATING_WORST) {
        this.RATING_WORST = RATING_WORST;
    }

    public int getRATING_BEST() {
        return RATING_BEST;
    }

    public void setRATING_BEST(int RATING_BEST) {
        this.RATING_BEST = RATING_BEST;
    }

    public int getREVIEW_COUNT() {
        return REVIEW_COUNT;
    }

    public void setREVIEW_COUNT(int REVIEW_COUNT) {
        this.REVIEW_COUNT = REVIEW_COUNT;
    }

    public String getTWITTER() {
        return TWITTER;
    }

    public void setTWITTER(String TWITTER) {
        this.TWITTER = TWITTER;
    }

    public String getFACEBOOK() {
        return FACEBOOK;
    }

    public void setFACEBOOK(String FACEBOOK) {
        this.FACEBOOK = FACEBOOK;
    }

    public String getLINKEDIN() {
        return LINKEDIN;
    }

    public void setLINKEDIN(String LINKEDIN) {
        this.LINKEDIN = LINKEDIN;
    }

    public String getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public void setIS_ACTIVE(String IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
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
