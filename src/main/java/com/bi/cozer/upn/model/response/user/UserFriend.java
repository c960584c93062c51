/*
 * Holds one friend-search hit. generation is an int here, so an absent value reads as 0, while
 * name, image and major read as null.
 */
package com.bi.cozer.upn.model.response.user;

/**
 * User found by the friend search.
 */
public class UserFriend {

    private String id;
    private String name;
    private String image;
    private String major;
    private int generation;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMajor() {
        return major;
    }

    public int getGeneration() {
        return generation;
    }
}
