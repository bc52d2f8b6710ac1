package dialogs;

import android.content.DialogInterface;
import android.view.View;

import in.nortavia.measure.activities.ListFieldActivity;
import in.nortavia.measure.utils.SaveFieldUtils;

/**
 * "Yes" of the delete question on the saved-fields list (mode 1): removes the field at the
 * position, stores the rest and refreshes the list.
 */
public final class PositionDialogListener implements DialogInterface.OnClickListener {
    private final ListFieldActivity activity;
    private final int position;
    private final int mode;

    public PositionDialogListener(ListFieldActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.items.remove(position);
        // saveAll reverses the list it is given, so it gets a copy.
        SaveFieldUtils.saveAll(activity, new java.util.ArrayList(activity.items));
        activity.recyclerView.getAdapter().notifyDataSetChanged();
        activity.emptyView.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
        dialog.dismiss();
    }
}
