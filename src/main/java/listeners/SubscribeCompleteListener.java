package listeners;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import in.nortavia.R;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.OTPVerificationActivity;
import in.nortavia.util.AppUtils;

/**
 * Completion of a Firebase task, chosen by kind: 0 the home screen's "global" topic subscription
 * (remembered, so it is not asked again until the token changes), 1 the OTP sign-in (success
 * returns the verified result, failure tells the code was wrong).
 */
public final class SubscribeCompleteListener implements OnCompleteListener {

    public final Object target;
    public final int kind;

    public SubscribeCompleteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // The target must be a MainActivity for kind 0 and an OTPVerificationActivity otherwise,
        // or the cast throws.
        switch (kind) {
            case 0: {
                // On failure the flag stays unset.
                if (task.isSuccessful()) {
                    MainActivity activity = (MainActivity) target;
                    activity.self.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit()
                            .putBoolean("SUBSCRIBE_TO_GLOBAL_TOPIC", true).apply();
                }
                return;
            }
            // Every kind other than 0 is handled as the OTP sign-in.
            default: {
                OTPVerificationActivity activity = (OTPVerificationActivity) target;
                if (task.isSuccessful()) {
                    OTPVerificationActivity.finishWithResult(activity);
                    return;
                }
                // The dialog may be null or already closed.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                AppUtils.showToast(activity.activityRef, activity.getString(R.string.invalid_otp_error));
            }
        }
    }
}
