/*
 * Whenever the attached dialog is dismissed, for any reason, the Google login activity runs its
 * back-press handling.
 */
package in.nortavia.activity;

import android.content.DialogInterface;

public final class GoogleLoginDismissListener implements DialogInterface.OnDismissListener {

    public final GoogleLoginActivity activity;

    public GoogleLoginDismissListener(GoogleLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }
}
