package compass;

import android.content.DialogInterface;

import in.nortavia.activity.compass.CompassHome;

/**
 * OK on the compass screen's dialogs: kind 1 (compass not supported) closes the screen, kind 0
 * (the note) closes the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final CompassHome home;
    public final int kind;

    public DialogClickListener(CompassHome home, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 1) {
            home.finish();
        }
    }
}
