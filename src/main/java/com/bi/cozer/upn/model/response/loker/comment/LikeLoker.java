package com.bi.cozer.upn.model.response.loker.comment;

/**
 * Answer to liking a job posting.
 */
public class LikeLoker {
}
