package com.bi.cozer.upn.model.parcelable.post;

/**
 * Form data of a new event post; image is a local file path.
 */
public class Event {

    public String title;
    public String location;
    public String event_start;
    public String event_finish;
    public String content;
    public String remark;
    public String image;
    public String category_id;
    public int post_share_type;
}
