/*
 * Handles a land description dialog button: mode 0 dismisses the dialog and then finishes with the
 * description, and any other mode dismisses it and finishes the activity without that step.
 */
package in.nortavia.activity;

import android.content.DialogInterface;

public final class LandDescriptionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final LandDescriptionActivity activity;

    public LandDescriptionDialogListener(LandDescriptionActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                LandDescriptionActivity.finishWithDescription(activity);
                break;
            default:
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
