package in.nortavia.util;

import android.net.Uri;

/**
 * Receives the picture an {@link ImagePicker} got from the camera or the gallery.
 */
public interface ImageCropListener {

    /** The picked picture, for a screen that crops it itself. */
    default void onImageCropped(Uri uri) {
    }

    /** The picked picture, when the picker was asked to hand it on for cropping. */
    default void onImageReceived(Uri uri) {
    }
}
