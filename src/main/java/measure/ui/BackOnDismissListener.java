/*
 * When the dialog is dismissed, calls the activity's back-press handling if the flag given at
 * construction is set; otherwise dismissal does nothing more.
 */
package measure.ui;

import android.content.DialogInterface;
import in.nortavia.measure.activities.FieldAreaMeasure;

public final class BackOnDismissListener implements DialogInterface.OnDismissListener {
    public final boolean backOnDismiss;
    public final FieldAreaMeasure activity;

    public BackOnDismissListener(FieldAreaMeasure activity, boolean backOnDismiss) {
        this.activity = activity;
        this.backOnDismiss = backOnDismiss;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (backOnDismiss) activity.onBackPressed();
    }
}
