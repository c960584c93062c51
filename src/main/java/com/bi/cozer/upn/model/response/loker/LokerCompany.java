/*
 * Company details attached to a Loker, kept as flat fields with get and set pairs and made
 * Parcelable so that a Loker holding one can be written to a Parcel. writeToParcel emits all 19
 * fields in declaration order, and the Parcel constructor reads them back in that same order.
 * CREATOR connects that constructor to Android's unparceling, including the nested readParcelable
 * call in Loker. Nothing is validated or derived.
 */
package com.bi.cozer.upn.model.response.loker;

import android.os.Parcel;
import android.os.Parcelable;

public class LokerCompany implements Parcelable {

    /**
     * ID, YEAR_FOUNDED, TOTAL_EMPLOYEE and CREATED_BY are primitive ints, so an unset value is 0
     * and comes back from a parcel as 0, never null.
     */
    private int ID;
    private String NAME;
    private String NICKNAME;
    private int YEAR_FOUNDED;
    /**
     * In TempatKerja this field is an Object, but here it must be a whole number.
     */
    private int TOTAL_EMPLOYEE;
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
     * Kept as text; no boolean conversion happens in this class.
     */
    private String IS_ACTIVE;
    private int CREATED_BY;
    private String CREATED_TIME;
    /**
     * A String here while CREATED_BY is an int, so the two audit fields have different types.
     */
    private String MODIFIED_BY;
    private String MODIFIED_TIME;

    /**
     * All accessors pass values straight through, with no copying or checks.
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

    public int getTOTAL_EMPLOYEE() {
        return TOTAL_EMPLOYEE;
    }

    public void setTOTAL_EMPLOYEE(int TOTAL_EMPLOYEE) {
        this.TOTAL_EMPLOYEE = TOTAL_EMPLOYEE;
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

    /**
     * Returns 0 because the contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved exactly as the fields are declared. A reader must call
        // readInt and readString in the same pattern, because the parcel does not record which
        // type each slot holds.
        dest.writeInt(this.ID);
        dest.writeString(this.NAME);
        dest.writeString(this.NICKNAME);
        dest.writeInt(this.YEAR_FOUNDED);
        dest.writeInt(this.TOTAL_EMPLOYEE);
        dest.writeString(this.ADDRESS);
        dest.writeString(this.PHONE_NUMBER);
        dest.writeString(this.WEBSITE);
        dest.writeString(this.EMAIL);
        dest.writeString(this.TERMS_CONDITIONS);
        dest.writeString(this.ATTACHMENT_LOGO);
        dest.writeString(this.TWITTER);
        dest.writeString(this.FACEBOOK);
        dest.writeString(this.LINKEDIN);
        dest.writeString(this.IS_ACTIVE);
        // CREATED_BY is the last int before the three trailing strings. A new field must be
        // written and read at the same position here and in the constructor.
        dest.writeInt(this.CREATED_BY);
        dest.writeString(this.CREATED_TIME);
        dest.writeString(this.MODIFIED_BY);
        dest.writeString(this.MODIFIED_TIME);
    }

    public LokerCompany() {
    }

    /**
     * Mirror of writeToParcel. Swapping the reads of YEAR_FOUNDED and TOTAL_EMPLOYEE would
     * silently exchange those two numbers, and swapping an int read with a string read would
     * misalign every field after it.
     */
    protected LokerCompany(Parcel in) {
        this.ID = in.readInt();
        this.NAME = in.readString();
        this.NICKNAME = in.readString();
        this.YEAR_FOUNDED = in.readInt();
        this.TOTAL_EMPLOYEE = in.readInt();
        this.ADDRESS = in.readString();
        this.PHONE_NUMBER = in.readString();
        this.WEBSITE = in.readString();
        this.EMAIL = in.readString();
        this.TERMS_CONDITIONS = in.readString();
        this.ATTACHMENT_LOGO = in.readString();
        this.TWITTER = in.readString();
        this.FACEBOOK = in.readString();
        this.LINKEDIN = in.readString();
        this.IS_ACTIVE = in.readString();
        this.CREATED_BY = in.readInt();
        this.CREATED_TIME = in.readString();
        this.MODIFIED_BY = in.readString();
        this.MODIFIED_TIME = in.readString();
    }

    /**
     * Loker's constructor reaches this through readParcelable with this class's loader, which
     * finds the CREATOR field by name.
     */
    public static final Parcelable.Creator<LokerCompany> CREATOR = new Parcelable.Creator<LokerCompany>() {
        @Override
        public LokerCompany createFromParcel(Parcel source) {
            return new LokerCompany(source);
        }

        @Override
        public LokerCompany[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return new LokerCompany[size];
        }
    };
}
