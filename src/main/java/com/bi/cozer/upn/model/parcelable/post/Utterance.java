package com.bi.cozer.upn.model.parcelable.post;

import java.util.ArrayList;

/**
 * Form data of a new greeting; tags holds the quoted ids of the tagged friends.
 */
public class Utterance {

    public String content;
    public int post_share_type;
    public String image_id;
    public String category_id;
    public ArrayList<String> tags;

    public String getContent() {
        return content;
    }

    public int getPost_share_type() {
        return post_share_type;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
