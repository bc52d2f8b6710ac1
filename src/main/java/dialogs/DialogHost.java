package dialogs;

import android.app.Dialog;

/**
 * Holds the dialog a close button dismisses.
 */
public class DialogHost {
    public Dialog dialog;
}
