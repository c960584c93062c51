/*
 * Integer codes 1 to 16 for the profile fields that the profile field lists in SpecificAppConfig
 * can hold; each code is distinct, so each list entry names one field.
 */
package com.evtetra.mentoring.config;

public class ProfileField {
    public static final int NAME = 1;
    public static final int EMAIL = 2;
    public static final int PASSWORD = 3;
    public static final int LOCATION = 4;
    public static final int NATIONALITY = 5;
    public static final int SPECIALTIES = 6;
    public static final int YEARS_OF_TEACHING_EXPERIENCE = 7;
    public static final int GRADE = 8;
    public static final int QUALIFICATION_AND_CERTIFICATION = 9;
    public static final int PASSION = 10;
    public static final int DATE_OF_BIRTH = 11;
    public static final int AGE = 12;
    public static final int GENDER = 13;
    public static final int RATE = 14;
    public static final int LANGUAGE = 15;
    public static final int SUMMARY = 16;

}
