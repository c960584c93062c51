/*
 * Carries the search EditText and the clear ImageView as one object, filled through a Builder; a
 * setter left uncalled leaves its getter returning null.
 */
package com.evtetra.mentoring.ui;

import android.widget.EditText;
import android.widget.ImageView;

/**
 * The search widgets SearchMentoringFragment shares with its pages: the search text and the image
 * that clears it.
 */
public class WidgetConfig {
    private EditText searchText;
    private ImageView imageSearch;

    public EditText getSearchText() {
        return searchText;
    }

    public ImageView getImageSearch() {
        return imageSearch;
    }

    public static class Builder {
        /**
         * build returns this same instance, so setters called after build still change the built
         * config.
         */
        private final WidgetConfig config = new WidgetConfig();

        public Builder setSearchText(EditText searchText) {
            config.searchText = searchText;
            return this;
        }

        public Builder setClearImageView(ImageView clearImageView) {
            config.imageSearch = clearImageView;
            return this;
        }

        public WidgetConfig build() {
            return config;
        }
    }
}
