/*
 * Checks the name typed into a dialog and passes it, trimmed, to the activity's save handling
 * together with the index given at construction. A blank entry shows a prompt and leaves the
 * dialog open; otherwise handleSaveChoice runs before the dialog is dismissed.
 */
package measure.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import in.nortavia.R;
import in.nortavia.measure.activities.FieldAreaMeasure;
import helpers.DialogHelper;

public final class NameInputListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final EditText input;
    public final FieldAreaMeasure activity;

    public NameInputListener(FieldAreaMeasure activity,EditText input, int index, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input counts as empty; a name like "  Plot A  " is passed on as "Plot
        // A".
        if (input.getText().toString().trim().length() == 0) {
            String unwrappedView = activity.getResources().getString(R.string.enter_name);
            DialogHelper.showMessage(activity, unwrappedView);
        } else {
            String namet = input.getText().toString().trim();
            int mCall2 = FieldAreaMeasure.bottomLayoutHeight;

                activity.handleSaveChoice(index, namet);
            dialog.dismiss();
        }
    }
}
