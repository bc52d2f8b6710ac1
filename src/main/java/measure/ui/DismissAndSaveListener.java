package measure.ui;

import android.app.Dialog;
import android.view.View;
import in.nortavia.R;
import in.nortavia.measure.activities.FieldAreaMeasure;
import helpers.DialogHelper;

/**
 * Handles save-dialog buttons. Type 0 leaves isArea true and any other type sets it false. Both
 * show a message and dismiss the dialog.
 */
public final class DismissAndSaveListener implements View.OnClickListener {
    public final int type;
    public final boolean resetFlag;
    public final Dialog dialog;
    public final String message;
    public final FieldAreaMeasure activity;
    public final boolean resetState;

    public DismissAndSaveListener(FieldAreaMeasure activity, Dialog dialog,
                                  boolean resetState, boolean resetFlag, String message ,int type ) {
        this.type=type;
        this.activity = activity;
        this.dialog = dialog;
        this.resetState = resetState;
        this.resetFlag = resetFlag;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                // Detach the dismiss listener so dismissing does not trigger it
                dialog.setOnDismissListener(null);

                // Only reset the map if 'resetState' is false and 'resetFlag' is set
                if (!resetState && resetFlag) {
                    int dTap = FieldAreaMeasure.bottomLayoutHeight;

                        activity.reset();
                    activity.clearMapOverlays();
                }
                // The mode is set whether or not the map was reset.
                activity.isArea = true;
                activity.updateButtonColors();
                // Show the message and close the dialog
                DialogHelper.showMessage(activity, message);
                // The dismiss listener was cleared above, so this dismiss triggers no dismiss
                // callback.
                dialog.dismiss();

                break;
            default:
                // Detach the dismiss listener so dismissing does not trigger it
                dialog.setOnDismissListener(null);

                // Only reset the map if 'resetState' is false and 'resetFlag' is set
                if (!resetState && resetFlag) {
                    int dStop = FieldAreaMeasure.bottomLayoutHeight;

                        activity.reset();
                    activity.clearMapOverlays();
                }
                activity.isArea = false;
                activity.updateButtonColors();
                // Show the message and close the dialog
                if (message == null) {
                    String unwrappedView = activity.getResources().getString(R.string.operation_successful);
                    DialogHelper.showMessage(activity, unwrappedView);
                } else {
                    DialogHelper.showMessage(activity, message);
                }
                dialog.dismiss();

                break;
        }
    }
}
