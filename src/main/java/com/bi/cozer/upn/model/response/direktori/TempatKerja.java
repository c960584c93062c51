/*
 * A plain data holder for one organization record from a directory response, with name, contact
 * details, social links, audit fields and several untyped id slots. Each field has a matching get
 * and set pair that stores or returns it unchanged, with no checks and nothing computed. Unlike
 * LokerCompany, which has a similar set of fields, it is not Parcelable, it keeps TOTAL_ALUMNI,
 * and it types TOTAL_EMPLOYEE and MODIFIED_BY as Object.
 */
package com.bi.cozer.upn.model.response.direktori;

public class TempatKerja {

    /**
     * This is a primitive int, so a record whose ID was never set reads 0 rather than null;
     * YEAR_FOUNDED, TOTAL_ALUMNI and CREATED_BY behave the same way.
     */
    private int ID;
    private String NAME;
    private String NICKNAME;
    private int YEAR_FOUNDED;
    private int TOTAL_ALUMNI;
    private String ADDRESS;
    private String PHONE_NUMBER;
    private String WEBSITE;
    private String EMAIL;
    private String TERMS_CONDITIONS;
    private String ATTACHMENT_LOGO;
    private String TWITTER;
    private String FACEBOOK;
    private String LINKEDIN;
    /**
     * Held as a String rather than a boolean, so any test of whether the record is active has to
     * compare text; no conversion happens in this class.
     */
    private String IS_ACTIVE;
    /**
     * Typed Object, like MODIFIED_BY and the id fields below, so it accepts any value including
     * null, and a reader must check its runtime type before casting.
     */
    private Object PROFILE;
    private int CREATED_BY;
    /**
     * Times are kept as raw strings; this class does no parsing or time zone handling.
     */
    private String CREATED_TIME;
    private Object MODIFIED_BY;
    private String MODIFIED_TIME;
    private Object INDUSTRY_ID;
    private Object CITY_ID;
    private Object COUNTRY_ID;
    private Object PROVINCE_ID;
    /**
     * An Object here, while LokerCompany declares the same name as an int, so a value cannot be
     * copied between the two classes without converting it.
     */
    private Object TOTAL_EMPLOYEE;
    private Object YOUTUBE_URL;

    /**
     * Every accessor in this class passes the field value straight through, with no copy and no
     * validation.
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

    public int getTOTAL_ALUMNI() {
        return TOTAL_ALUMNI;
    }

    public void setTOTAL_ALUMNI(int TOTAL_ALUMNI) {
        this.TOTAL_ALUMNI = TOTAL_ALUMNI;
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

    /**
     * Returns the untyped value as stored; a caller that expects a map, string or number must test
     * it with instanceof first.
     */
    public Object getPROFILE() {
        return PROFILE;
    }

    public void setPROFILE(Object PROFILE) {
        this.PROFILE = PROFILE;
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

    public Object getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public void setMODIFIED_BY(Object MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getMODIFIED_TIME() {
        return MODIFIED_TIME;
    }

    public void setMODIFIED_TIME(String MODIFIED_TIME) {
        this.MODIFIED_TIME = MODIFIED_TIME;
    }

    public Object getINDUSTRY_ID() {
        return INDUSTRY_ID;
    }

    public void setINDUSTRY_ID(Object INDUSTRY_ID) {
        this.INDUSTRY_ID = INDUSTRY_ID;
    }

    public Object getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(Object CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public Object getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    public void setCOUNTRY_ID(Object COUNTRY_ID) {
        this.COUNTRY_ID = COUNTRY_ID;
    }

    public Object getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(Object PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public Object getTOTAL_EMPLOYEE() {
        return TOTAL_EMPLOYEE;
    }

    public void setTOTAL_EMPLOYEE(Object TOTAL_EMPLOYEE) {
        this.TOTAL_EMPLOYEE = TOTAL_EMPLOYEE;
    }

    public Object getYOUTUBE_URL() {
        return YOUTUBE_URL;
    }

    /**
     * Accepts any object, so a wrong type shows up only where the value is later cast.
     */
    public void setYOUTUBE_URL(Object YOUTUBE_URL) {
        this.YOUTUBE_URL = YOUTUBE_URL;
    }
}
