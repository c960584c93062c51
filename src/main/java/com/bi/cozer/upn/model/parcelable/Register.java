package com.bi.cozer.upn.model.parcelable;

/**
 * Form data of a registration, filled by the register screens and sent by TaskService.
 */
public class Register {

    public String name;
    public String email;
    public String password;
    public String password_confirmation;
    public String phone;
    public String nim;
    public String image;
    public String socmed_token;
    public int status_education;
    public Integer university_id;
    public Integer faculty_id;
    public Integer major_id;
    public Integer year_entry;
    /**
     * 0 means not graduated; TaskService then leaves it out.
     */
    public int year_graduated;
}
