/*
 * Routes clicks on the OTP verification screen by a mode fixed at construction. Mode 0 verifies
 * the entered code, mode 1 requests a new code, and every other mode goes back. Both network
 * actions check connectivity first. When the device is offline they show a retry snackbar on the
 * activity's content layout and do not call the activity.
 */
package in.nortavia.activity;

import android.view.View;

import app.listeners.ClickDispatcher;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import in.nortavia.R;
import api.ApiClient;

public final class OtpClickListener implements View.OnClickListener {

    /**
     * Each view gets its own listener with its own mode, so the branch taken in onClick never
     * changes for a given view.
     */
    public final int mode;
    public final OTPVerificationActivity activity;

    public OtpClickListener(OTPVerificationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (ApiClient.isNetworkAvailable(activity.getApplicationContext())) {
                    activity.verifyOtp();
                } else {
                    String string = activity.getResources().getString(R.string.no_internet_connection_message);
                    // The snackbar's dispatcher is built from this listener with code 16; the
                    // resend path below uses code 17 for the same kind of snackbar.
                    ClickDispatcher callbacks = new ClickDispatcher(this, 16);
                    DialogHelper.showRetrySnackbar(string, activity.activityRef, activity.contentLayout, callbacks);
                }
                break;
            case 1:
                boolean connect = ApiClient.isNetworkAvailable(activity.getApplicationContext());
                if (connect) {
                    // The user sees the sending toast before sendVerificationCode starts the
                    // request.
                    String string = activity.getResources().getString(R.string.sending_otp_msg);
                    AppUtils.showInfoToast(activity.activityRef, string);
                    activity.sendVerificationCode();
                } else {
                    String string = activity.getResources().getString(R.string.no_internet_connection_message);
                    ClickDispatcher callbacks = new ClickDispatcher(this, 17);
                    DialogHelper.showRetrySnackbar(string, activity.activityRef, activity.contentLayout, callbacks);
                }
                break;
            // Any mode other than 0 or 1 lands here, so an unexpected mode navigates back rather
            // than doing nothing.
            default:
                activity.onBackPressed();
        }
    }
}
