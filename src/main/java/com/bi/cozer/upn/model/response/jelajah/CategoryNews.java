package com.bi.cozer.upn.model.response.jelajah;

import com.bi.cozer.upn.model.realm.NewsCategory;

/**
 * News category as the category answer carries it; the same fields as the stored NewsCategory.
 */
public class CategoryNews extends NewsCategory {
}
