package com.bi.cozer.upn.model.response.master;

/**
 * Row of a general master list (company, industry, job position, skill).
 */
public class GeneralDataMaster {

    private int ID;
    private String name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }
}
