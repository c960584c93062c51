package com.bi.cozer.upn.model.response.jelajah.comment;

/**
 * Comment on a news article.
 */
public class NewsComment {
}
