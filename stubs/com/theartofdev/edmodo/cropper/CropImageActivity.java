/*
 * Stand-in for Android Image Cropper's crop screen (com.theartofdev.edmodo:android-image-cropper is
 * not served). There is no crop UI: the picked image is returned unchanged as the crop, written where
 * the library writes its output (a new "cropped" file in the app's cache), so the caller may delete
 * its source.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Returns a copy of the source image as the cropped image (RESULT_OK), or cancels when there is no
 * readable source.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Uri output = source == null ? null : copyToCache(source);
        if (output == null) {
            // The library answers a failed crop with result code 204 and the error; here the
            // failure is a plain cancel.
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, output));
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private Uri copyToCache(Uri source) {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return Uri.fromFile(file);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
