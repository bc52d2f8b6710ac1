/*
 * Static wrappers over platform calls that need API 23 or later: permission checks, permission
 * requests with fixed request codes, clearing popup transitions and building a StaticLayout. Every
 * method calls an API 23 member, so callers on older versions must check the level first.
 */
package in.nortavia.measure.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import in.nortavia.measure.activities.FieldAreaMeasure;

import android.widget.PopupWindow;

public abstract class PermissionUtils {

    /**
     * Each check returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkFineLocationPermission(Activity ctx) {
        return ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static int checkFineLocationPermission(FieldAreaMeasure ctx) {
        return ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static int checkCoarseLocationPermission(FieldAreaMeasure ctx) {
        return ctx.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static int checkCameraPermission(Context ctx) {
        return ctx.checkSelfPermission(Manifest.permission.CAMERA);
    }

    public static int checkStoragePermission(Context ctx) {
        return ctx.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestPermissions(Activity ctx, String[] permissions) {
        // Request codes are 111 here and in requestFieldPermissions, and 201 and 2011 for the crop
        // screen. Each activity's onRequestPermissionsResult tells requests apart only by these
        // codes.
        ctx.requestPermissions(permissions,111);
    }

    public static void requestCropPermissions(CropImageActivity ctx, String[] permissions) {
        ctx.requestPermissions(permissions,201);
    }

    public static void requestCropStoragePermissions(CropImageActivity ctx, String[] permissions) {
        ctx.requestPermissions(permissions,2011);
    }

    public static void requestFieldPermissions(FieldAreaMeasure ctx, String[] permissions) {
        ctx.requestPermissions(permissions,111);
    }

    public static void clearEnterTransition(PopupWindow targetView) {
        // Passing null removes the popup's enter animation, so the popup appears at once.
        targetView.setEnterTransition(null);
    }

    public static void clearExitTransition(PopupWindow targetView) {
        targetView.setExitTransition(null);
    }

    /**
     * Lays out the range from 0 to end with the given paint and a width in pixels; the caller sets
     * further options and calls build.
     */
    public static StaticLayout.Builder buildStaticLayout(CharSequence text, int end, TextPaint paint, int with) {
        return
                StaticLayout.Builder.obtain(text, 0, end, paint, with);
    }

}
