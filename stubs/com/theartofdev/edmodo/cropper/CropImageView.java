/*
 * Stand-in for Android Image Cropper's view (com.theartofdev.edmodo:android-image-cropper is not
 * served); only its option names are used here.
 */
package com.theartofdev.edmodo.cropper;

/**
 * Holder of the cropper's option enums.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /**
     * When the crop window shows guidelines.
     */
    public enum Guidelines {
        /**
         * The library also has OFF and ON_TOUCH.
         */
        ON
    }
}
