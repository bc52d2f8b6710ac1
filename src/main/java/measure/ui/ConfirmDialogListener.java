/*
 * Handles a confirmation dialog button according to a type code. Code 0 cancels the dialog, resets
 * the activity and clears its map overlays, then flips isArea and refreshes the mode buttons. Any
 * other code only cancels the dialog.
 */
package measure.ui;

import android.content.DialogInterface;
import in.nortavia.measure.activities.FieldAreaMeasure;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    public final FieldAreaMeasure activity;

    public ConfirmDialogListener(FieldAreaMeasure activity ,int type ) {
        this.type=type;

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                dialog.cancel();

                int pTap = FieldAreaMeasure.bottomLayoutHeight;

                    activity.reset();
                activity.clearMapOverlays();
                // Flipping means a second confirmation returns to the first mode;
                // updateButtonColors must follow so the buttons match the new value.
                activity.isArea = !activity.isArea;
                activity.updateButtonColors();

                break;
            default:
                dialog.cancel();

                break;
        }
    }
}
