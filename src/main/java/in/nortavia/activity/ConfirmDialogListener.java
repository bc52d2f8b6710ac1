/*
 * Handles a confirmation dialog button for a BaseActivity, with mode choosing the action: mode 0
 * opens OTP verification for the number carried in message, and any other mode shows message as a
 * long toast and closes the screen.
 */
package in.nortavia.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import in.nortavia.activity.compass.CompassHome;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final BaseActivity activity;
    public final String message;

    public ConfirmDialogListener(BaseActivity activity, String message, int mode) {
        this.mode     = mode;
        this.activity = activity;
        this.message  = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                Intent intent = new Intent(activity, OTPVerificationActivity.class);
                intent.putExtra("userNumber", message);
                activity.startActivityForResult(intent, 4);
                break;
            default:
                dialog.cancel();
                // This cast fails with ClassCastException unless the activity is a CompassHome, so
                // non-zero modes fit only that screen.
                CompassHome home = (CompassHome) activity;
                Toast.makeText(home.hostActivity, message, Toast.LENGTH_LONG).show();
                home.finish();
                break;
        }
    }
}
