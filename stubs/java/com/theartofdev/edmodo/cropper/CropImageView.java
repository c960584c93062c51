// Stand-in for Android-Image-Cropper 2.x's CropImageView (com.theartofdev.edmodo.cropper): only
// its Guidelines option, which is all the code uses.
package com.theartofdev.edmodo.cropper;

/**
 * Holds the crop screen's guideline option.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines { ON }
}
