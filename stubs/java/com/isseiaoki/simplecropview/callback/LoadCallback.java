// Stand-in for SimpleCropView 1.1's LoadCallback (com.isseiaoki.simplecropview.callback).
package com.isseiaoki.simplecropview.callback;

/**
 * Result of a CropImageView operation, delivered on the main thread.
 */
public interface LoadCallback {
    void onSuccess();

    void onError();
}
