/*
 * Handles a dialog button according to mode: mode 0 cancels the SurveyFormFragment's running
 * download task if there is one, and any other mode only dismisses the dialog.
 */
package app.ads.ui;

import android.content.DialogInterface;
import android.os.AsyncTask;
import ui.SurveyFormFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    private final Object form;
    private final int mode;

    public DialogClickListener(Object form, int mode) {
        this.form = form;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            AsyncTask task = ((SurveyFormFragment) form).fileDownloader.downloadTask;
            if (task != null)
                task.cancel(true);
        } else {
            dialog.dismiss();
        }
    }
}
