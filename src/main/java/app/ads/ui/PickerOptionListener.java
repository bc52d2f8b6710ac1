/*
 * Handles the two buttons of the photo source dialog: each closes the owner's pickerDialog, then
 * the gallery option opens the picker directly, while the camera option first passes a storage and
 * camera permission check.
 */
package app.ads.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.nortavia.util.AppUtils;
import in.nortavia.R;

// Action 0 opens the gallery, any other action opens the camera after the permission check.
public final class PickerOptionListener implements View.OnClickListener {
    public final int action;
    public final PostAdsPhotoFragment owner;

    public PickerOptionListener(PostAdsPhotoFragment postAdsPhotoFragment, int i) {
        this.action = i;
        this.owner = postAdsPhotoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PostAdsPhotoFragment postAdsPhotoFragment = this.owner;
        switch (i) {
            case 0:
                postAdsPhotoFragment.pickerDialog.dismiss();
                postAdsPhotoFragment.imagePicker.openGallery();
                return;
            default:
                postAdsPhotoFragment.pickerDialog.dismiss();
                FragmentActivity fragmentActivity = postAdsPhotoFragment.hostActivity;
                String str = postAdsPhotoFragment.getResources().getString(R.string.str_permission);
                String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                // Request code 2 is the one PostAdsPhotoFragment.onRequestPermissionsResult
                // handles, opening the camera once permission is granted; here the camera opens
                // only when the check returns true.
                if (AppUtils.checkPermissions(fragmentActivity, strArr, 2, true)) {
                    postAdsPhotoFragment.imagePicker.openCamera();
                    return;
                }
                return;
        }
    }
}
