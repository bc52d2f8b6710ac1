/*
 * Routes taps on the edit-profile screen to one of several behaviours, chosen by the int given to
 * the constructor. Cases 0, 8, 9 and default act as a hand-made radio group for the account type:
 * each unchecks the other three radios, stores a user type string in the activity and shows or
 * hides the land-broker fields. Case 4 builds an image-source dialog and gives its gallery and
 * camera rows new instances of this class with actions 1 and 2. Those two actions dismiss the
 * dialog stored by case 4, so they depend on it having run first.
 */
package in.nortavia.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import in.nortavia.R;

import in.nortavia.util.AppUtils;

public class EditProfileClickListener implements View.OnClickListener {
    // Selects which of the edit screen's views this listener serves
    public final int action;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity editProfileActivity, int i) {
        this.action = i;
        this.activity = editProfileActivity;
    }

    @Override
    public void onClick(View view) {
        EditProfileActivity editProfileActivity;
        // The branch is fixed at construction. Any value outside 0 to 9 falls to default, which
        // selects the bank and corporate type.
        switch (this.action) {
            case 0:
                editProfileActivity = this.activity;
                // Only the other three radios are cleared; the tapped radio keeps whatever state
                // the widget gave it, so exactly one stays checked.
                editProfileActivity.bankRadio.setChecked(false);
                editProfileActivity.builderRadio.setChecked(false);
                editProfileActivity.landBrokerRadio.setChecked(false);
                editProfileActivity.userType = "Individual";
                // Passing false hides the land-broker fields; only case 8 passes true.
                EditProfileActivity.setLandBrokerVisibility(editProfileActivity, false);
                return;
            case 1:
                editProfileActivity = this.activity;
                // Dismisses the chooser dialog that case 4 stored in the activity before the
                // gallery opens.
                editProfileActivity.dialog.dismiss();
                editProfileActivity.imagePicker.openGallery();
                return;
            case 2:
                editProfileActivity = this.activity;
                editProfileActivity.dialog.dismiss();
                editProfileActivity.getResources().getString(R.string.permission_required);
                // The camera opens only when checkPermissions returns true for both the storage
                // and camera permissions, with request code 3; otherwise this tap does nothing
                // more.
                if (AppUtils.checkPermissions(editProfileActivity.self, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 3, true)) {
                    editProfileActivity.imagePicker.openCamera();
                    return;
                }
                return;
            case 3:
                // EditProfileLoadListener uses action 3 as the retry action of its snackbars, so a
                // retry calls submitUpdate again directly.
                this.activity.submitUpdate();
                return;
            case 4:
                editProfileActivity = this.activity;
                // A new dialog replaces the activity's field on every tap, so actions 1 and 2
                // always dismiss the latest one.
                editProfileActivity.dialog = new Dialog(editProfileActivity);
                // Android requires window features to be requested before setContentView, so this
                // call must stay above it.
                editProfileActivity.dialog.requestWindowFeature(1);
                editProfileActivity.dialog.setTitle("");
                editProfileActivity.dialog.setContentView(R.layout.layout_select_image);
                LinearLayout linearLayout = (LinearLayout) editProfileActivity.dialog.findViewById(R.id.layout_gallery);
                LinearLayout linearLayout2 = (LinearLayout) editProfileActivity.dialog.findViewById(R.id.layout_camera);
                linearLayout.setOnClickListener(new EditProfileClickListener(editProfileActivity, 1));
                linearLayout2.setOnClickListener(new EditProfileClickListener(editProfileActivity, 2));
                // The dialog can be closed with back or an outside tap, leaving the image
                // unchanged.
                editProfileActivity.dialog.setCancelable(true);
                editProfileActivity.dialog.setCanceledOnTouchOutside(true);
                editProfileActivity.dialog.show();
                return;
            case 5:
                // Actions 5 and 6 run the same validation and submit path, so two views can share
                // one behaviour.
                EditProfileActivity.validateAndSubmit(this.activity);
                return;
            case 6:
                EditProfileActivity.validateAndSubmit(this.activity);
                return;
            case 7:
                this.activity.onBackPressed();
                return;
            case 8:
                editProfileActivity = this.activity;
                editProfileActivity.bankRadio.setChecked(false);
                editProfileActivity.builderRadio.setChecked(false);
                editProfileActivity.individualRadio.setChecked(false);
                editProfileActivity.userType = "Land Broker";
                // Land Broker is the only account type that shows the extra land-broker fields.
                EditProfileActivity.setLandBrokerVisibility(editProfileActivity, true);
                return;
            case 9:
                editProfileActivity = this.activity;
                editProfileActivity.bankRadio.setChecked(false);
                editProfileActivity.individualRadio.setChecked(false);
                editProfileActivity.landBrokerRadio.setChecked(false);
                editProfileActivity.userType = "Builder";
                EditProfileActivity.setLandBrokerVisibility(editProfileActivity, false);
                return;
            default:
                editProfileActivity = this.activity;
                editProfileActivity.builderRadio.setChecked(false);
                editProfileActivity.individualRadio.setChecked(false);
                editProfileActivity.landBrokerRadio.setChecked(false);
                // Because this is the default branch, any unlisted action value also lands here.
                editProfileActivity.userType = "Bank And Corporate";
                EditProfileActivity.setLandBrokerVisibility(editProfileActivity, false);
                return;
        }
    }
}
