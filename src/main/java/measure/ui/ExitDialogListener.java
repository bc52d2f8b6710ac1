/*
 * Handles the buttons of a dialog tied to a pending action, which is identified by the option code
 * given at construction. Type 0 cancels the dialog and opens the name dialog for that option. Any
 * other type cancels the dialog and carries out the option's action directly.
 */
package measure.ui;

import android.content.DialogInterface;
import in.nortavia.measure.activities.FieldAreaMeasure;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final int option;
    public final FieldAreaMeasure activity;

    public ExitDialogListener(FieldAreaMeasure activity, int option ,int type ) {
        this.type=type;
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (this.type) {
            case 0:
                dialog.cancel();
                activity.showNameDialog(option);

                break;
            default:
                dialog.cancel();

                // Option codes: 1 finishes the activity, 4 only closes the dialog, 2 clears
                // hasUnsavedChanges and then calls switchMode(false), 5 opens the saved list, and
                // 3 calls promptSave(true). Any other code only cancels.
                if (option == 1) {
                    activity.finish();
                } else if (option == 4) {
                    // Do nothing, just exit the dialog
                } else if (option == 2) {
                    activity.hasUnsavedChanges = false;
                    activity.switchMode(false);
                } else if (option == 5) {
                    int iTap = FieldAreaMeasure.bottomLayoutHeight;

                        activity.openSavedList();
                } else if (option == 3) {
                    int iCall = FieldAreaMeasure.bottomLayoutHeight;

                        activity.promptSave(true);
                }

                break;
        }
    }
}
