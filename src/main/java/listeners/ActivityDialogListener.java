package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "No" of a question asked on a screen (mode 2): closes the dialog and leaves the screen as it is.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final int mode;

    public ActivityDialogListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel closes the dialog and fires its cancel listener, if any; the screen is left as it
        // is.
        dialog.cancel();
    }
}
