// Stand-in for SimpleCropView 1.1's SaveCallback (com.isseiaoki.simplecropview.callback).
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

/**
 * Result of a CropImageView operation, delivered on the main thread.
 */
public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError();
}
