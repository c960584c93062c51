// Stand-in for the link-preview library's LinkPreviewCallback (com.leocardz.link.preview.library).
package com.leocardz.link.preview.library;

/**
 * onPre before the page is fetched, onPos with what was read; both on the main thread.
 */
public interface LinkPreviewCallback {
    void onPre();

    void onPos(SourceContent sourceContent, boolean isNull);
}
