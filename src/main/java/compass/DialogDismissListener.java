/*
 * Acts on the Dialog given at construction, not on the DialogInterface handed to onCancel, so the
 * constructor's dialog is the one closed.
 */
package compass;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Cancelling the camera error dialog dismisses it.
 */
public final class DialogDismissListener implements DialogInterface.OnCancelListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
