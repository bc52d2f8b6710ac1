/*
 * Reacts to an edit-profile dialog button: mode 0 only closes the dialog, mode 1 closes it and
 * runs the activity's validate-and-submit step, and any other mode closes it and finishes the
 * activity.
 */
package in.nortavia.activity;

import android.content.DialogInterface;

public final class EditProfileDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final EditProfileActivity activity;

    public EditProfileDialogListener(EditProfileActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                EditProfileActivity.validateAndSubmit(activity);
                break;
            default:
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
