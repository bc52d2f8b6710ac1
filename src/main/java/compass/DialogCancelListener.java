package compass;

import android.content.DialogInterface;

import in.nortavia.activity.compass.CompassHome;

/**
 * Cancelling the "compass not supported" dialog closes the compass screen.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final CompassHome home;

    public DialogCancelListener(CompassHome home) {
        this.home = home;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        home.finish();
    }
}
