/*
 * Carries the five values of a new greeting as text, including the image and category ids and all
 * tags in a single string. It has no getters.
 */
package com.bi.cozer.upn.model.response.ucapan;

/**
 * Body of a new greeting.
 */
public class UcapanBody {

    private String content;
    private String post_share_type;
    private String image_id;
    private String tags;
    private String category_id;

    public UcapanBody(String content, String post_share_type, String image_id, String tags, String category_id) {
        this.content = content;
        this.post_share_type = post_share_type;
        this.image_id = image_id;
        this.tags = tags;
        this.category_id = category_id;
    }
}
