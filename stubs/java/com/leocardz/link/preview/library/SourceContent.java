// Stand-in for the link-preview library's SourceContent (com.leocardz.link.preview.library).
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

/**
 * What TextCrawler read from a page. Empty strings and an empty image list when nothing was read.
 */
public class SourceContent {
    String finalUrl = "";
    String title = "";
    String description = "";
    final List<String> images = new ArrayList<>();

    public String getFinalUrl() {
        return finalUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }
}
