/*
 * Holds the signed-in member's profile as a Realm row with no primary key, which is why
 * RealmDataManager.saveProfile replaces the table instead of updating by id. The screens use four
 * getters; every other field is read through its realmGet$ accessor, which on a managed Profile
 * reads the stored row.
 */
package com.bi.cozer.upn.model.realm;

import io.realm.ProfileRealmProxyInterface;
import io.realm.RealmObject;

/**
 * The signed-in user's profile, parsed from the profile answer and stored as the only Profile.
 */
public class Profile extends RealmObject implements ProfileRealmProxyInterface {

    /**
     * Kept as an int, like Token's isVerified; it has no getter here and is read through
     * realmGet$isVerified.
     */
    public int isVerified;
    public String email;
    public String name;
    public String nim;
    public String image;
    public String image_university;
    public String university;
    /**
     * The ids are primitive ints, so an id missing from the answer reads as 0, while Register
     * sends its ids as nullable Integer.
     */
    public int university_id;
    public String faculty;
    public int faculty_id;
    public String major;
    public int major_id;
    /**
     * The years are text here, unlike Register's Integer year_entry and int year_graduated.
     */
    public String year_entry;
    public String year_graduated;
    public String poin;

    /**
     * Each getter goes through realmGet$ rather than the field, so on a managed Profile it returns
     * the stored value instead of the unset plain field.
     */
    public String getName() {
        return this.realmGet$name();
    }

    public String getImage() {
        return this.realmGet$image();
    }

    public String getMajor() {
        return this.realmGet$major();
    }

    public String getYear_entry() {
        return this.realmGet$year_entry();
    }

    /**
     * Accessor pairs for every field: on a plain Profile they read and write the field itself, and
     * on a managed one Realm's proxy overrides them.
     */
    @Override
    public int realmGet$isVerified() {
        return this.isVerified;
    }

    @Override
    public void realmSet$isVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$nim() {
        return this.nim;
    }

    @Override
    public void realmSet$nim(String nim) {
        this.nim = nim;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$image_university() {
        return this.image_university;
    }

    @Override
    public void realmSet$image_university(String image_university) {
        this.image_university = image_university;
    }

    @Override
    public String realmGet$university() {
        return this.university;
    }

    @Override
    public void realmSet$university(String university) {
        this.university = university;
    }

    @Override
    public int realmGet$university_id() {
        return this.university_id;
    }

    @Override
    public void realmSet$university_id(int university_id) {
        this.university_id = university_id;
    }

    @Override
    public String realmGet$faculty() {
        return this.faculty;
    }

    @Override
    public void realmSet$faculty(String faculty) {
        this.faculty = faculty;
    }

    @Override
    public int realmGet$faculty_id() {
        return this.faculty_id;
    }

    @Override
    public void realmSet$faculty_id(int faculty_id) {
        this.faculty_id = faculty_id;
    }

    @Override
    public String realmGet$major() {
        return this.major;
    }

    @Override
    public void realmSet$major(String major) {
        this.major = major;
    }

    @Override
    public int realmGet$major_id() {
        return this.major_id;
    }

    @Override
    public void realmSet$major_id(int major_id) {
        this.major_id = major_id;
    }

    @Override
    public String realmGet$year_entry() {
        return this.year_entry;
    }

    @Override
    public void realmSet$year_entry(String year_entry) {
        this.year_entry = year_entry;
    }

    @Override
    public String realmGet$year_graduated() {
        return this.year_graduated;
    }

    @Override
    public void realmSet$year_graduated(String year_graduated) {
        this.year_graduated = year_graduated;
    }

    /**
     * poin, like the years, is stored as text, so a caller that needs a number must parse it.
     */
    @Override
    public String realmGet$poin() {
        return this.poin;
    }

    @Override
    public void realmSet$poin(String poin) {
        this.poin = poin;
    }
}
