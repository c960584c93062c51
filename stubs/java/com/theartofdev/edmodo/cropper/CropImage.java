// Stand-in for Android-Image-Cropper 2.x's CropImage (com.theartofdev.edmodo.cropper).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * activity().start(activity) opens CropImageActivity under CROP_IMAGE_ACTIVITY_REQUEST_CODE; its
 * result is read back with getActivityResult.
 */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * The result inside data, or null when there is none (e.g. a cancelled crop).
     */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : (Uri) data.getParcelableExtra(EXTRA_RESULT);
        return uri == null ? null : new ActivityResult(uri);
    }

    public static final class ActivityBuilder {

        private ActivityBuilder() {
        }

        /**
         * Kept for the caller; this crop screen draws no guidelines.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /**
         * File URI of the cropped image.
         */
        public Uri getUri() {
            return uri;
        }
    }
}
