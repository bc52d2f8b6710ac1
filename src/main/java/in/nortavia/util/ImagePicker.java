package in.nortavia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

/**
 * Takes a picture with the camera (request code 1) or picks one from the gallery (request code 0)
 * and hands its uri to the listener. A fragment listener (isFragment, the default) starts the pick
 * itself, so the result comes back to its onActivityResult.
 */
public final class ImagePicker {

    /**
     * Results are told apart by these codes in onActivityResult, so each must stay distinct.
     */
    public static final int REQUEST_GALLERY = 0;
    public static final int REQUEST_CAMERA = 1;

    /**
     * This only matters when the listener is a Fragment; otherwise activity starts the pick and
     * must be set.
     */
    public boolean isFragment = true;
    public Activity activity;
    public Context context;
    public ImageCropListener listener;
    public boolean cropEnabled;
    public ImageCropListener cropListener;
    private Uri cameraUri;

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        // A fragment-started pick returns to the fragment's onActivityResult, which has to pass it
        // on to this picker.
        if (isFragment && listener instanceof Fragment) {
            ((Fragment) listener).startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The camera writes into a new file of the app's cache, shared through the FileProvider. */
    public void openCamera() {
        try {
            File dir = new File(context.getCacheDir(), "images");
            dir.mkdirs();
            File file = File.createTempFile("IMG_", ".jpg", dir);
            // The authority must match the manifest's provider; otherwise getUriForFile throws
            // IllegalArgumentException, caught below.
            cameraUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IOException | IllegalArgumentException e) {
            AppUtils.showMessage(context, e.getMessage());
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // These flags let the camera app write the photo through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or capture hands nothing on.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = null;
        if (requestCode == REQUEST_GALLERY && data != null) {
            uri = data.getData();
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera returns no uri; the file chosen in openCamera holds the photo.
            uri = cameraUri;
        }
        if (uri == null) {
            return;
        }
        // When both listeners are set, cropping takes precedence.
        if (cropEnabled && cropListener != null) {
            cropListener.onImageReceived(uri);
        } else if (listener != null) {
            listener.onImageCropped(uri);
        }
    }
}
