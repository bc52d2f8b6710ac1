/*
 * Handles clicks on one row of the saved-field list, choosing its behaviour by an action code.
 * Code 0 opens a delete confirmation for the row. Its yes button passes the row position to
 * PositionDialogListener and its no button uses ActivityDialogListener. Any other code returns an
 * "open" result to the caller and finishes the activity. That result identifies the field by its
 * edited_date.
 */
package measure.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dialogs.PositionDialogListener;

import in.nortavia.measure.R;
import in.nortavia.measure.activities.ListFieldActivity;
import in.nortavia.measure.modelclasses.SaveFieldModel;

import listeners.ActivityDialogListener;

public final class ListItemClickListener implements View.OnClickListener {

    public final ListFieldAdapter adapter;
    public final int action;
    public final int position;

    /**
     * The arguments are in the order position, then action, as the adapter passes them.
     */
    public ListItemClickListener(ListFieldAdapter listFieldAdapter, int position, int action) {
        this.action = action;
        this.adapter = listFieldAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        ListFieldAdapter listFieldAdapter = this.adapter;
        switch (action) {
            case 0:
                ListFieldActivity listFieldActivity = listFieldAdapter.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(listFieldActivity);
                builder.setMessage(R.string.deleteFileQuestion);
                builder.setCancelable(true);
                // The position captured at bind time is what the yes handler receives.
                builder.setPositiveButton(listFieldActivity.getResources().getString(R.string.yes), new PositionDialogListener(listFieldActivity, position, 1));
                builder.setNegativeButton(listFieldActivity.getResources().getString(R.string.no), new ActivityDialogListener(listFieldActivity, 2));
                Dialog dialogCreate = builder.create();
                // The background is set after create() and before show(), once the dialog's window
                // exists.
                dialogCreate.getWindow().setBackgroundDrawableResource(R.drawable.white_button_selector);
                dialogCreate.show();
                break;
            default:
                ListFieldActivity listFieldActivity2 = listFieldAdapter.activity;
                // The position has to still index activity.items; the caller receives the
                // timestamp under "time", not the position.
                long editedDate = ((SaveFieldModel) listFieldActivity2.items.get(position)).edited_date;
                Intent intent = new Intent();
                intent.putExtra("time", editedDate);
                intent.setAction("open");
                listFieldActivity2.setResult(Activity.RESULT_OK, intent);
                listFieldActivity2.finish();
                break;
        }
    }
}
