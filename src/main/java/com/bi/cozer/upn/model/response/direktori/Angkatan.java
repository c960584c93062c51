package com.bi.cozer.upn.model.response.direktori;

/**
 * Class year of the directory with its number of members.
 */
public class Angkatan {

    private int year;
    private int total;

    public int getYear() {
        return year;
    }

    public int getTotal() {
        return total;
    }
}
