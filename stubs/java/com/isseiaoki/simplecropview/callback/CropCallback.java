// Stand-in for SimpleCropView 1.1's CropCallback (com.isseiaoki.simplecropview.callback).
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/**
 * Result of a CropImageView operation, delivered on the main thread.
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError();
}
