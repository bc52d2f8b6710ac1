/*
 * Handles the login screen's buttons by mode: mode 0 submits the form, and the other modes act as
 * a user-type choice, each unchecking three radio buttons and recording its type as a string on
 * the activity.
 */
package in.nortavia.activity;

import android.text.TextUtils;
import android.view.View;

import in.nortavia.util.AppUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import in.nortavia.R;
import in.nortavia.util.AppLogger;

public final class LoginOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final LoginActivity activity;

    public LoginOptionClickListener(LoginActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                AppLogger.log(activity.selfRef);
                // When verifyMode is set, the form checks are skipped and the OTP screen opens
                // straight away.
                if (!activity.verifyMode) {
                    // Checks run in order and stop at the first failure, each showing one toast:
                    // name, then mobile, then mobile length, then user type.
                    if (TextUtils.isEmpty(activity.nameInput.getText().toString().trim())) {
                        AppUtils.showToast(activity.selfRef, activity.getResources().getString(R.string.please_enter_lbl)
                                + " " + activity.getResources().getString(R.string.name_lbl));
                    } else if (TextUtils.isEmpty(activity.mobileInput.getText().toString().trim())) {
                        AppUtils.showToast(activity.selfRef, activity.getResources().getString(R.string.please_enter_lbl)
                                + " " + activity.getResources().getString(R.string.mobile_lbl));
                    } else if ((activity.mobileInput.getText().toString().length() > 10) || (activity.mobileInput.getText().toString().length() < 10)) {
                        AppUtils.showToast(activity.selfRef, activity.getResources().getString(R.string.mobile_number_valid_lbl));
                    } else if (activity.userType.equals("")) {
                        AppUtils.showToast(activity.selfRef, activity.getResources().getString(R.string.please_choose_lbl)
                                + activity.getResources().getString(R.string.user_type_lbl));
                    } else {
                        // A remote config flag picks the route: when is_otp_verification is true
                        // the OTP screen opens, otherwise the login request is sent directly.
                        if (FirebaseRemoteConfig.getInstance().getBoolean("is_otp_verification")) {
                            activity.openOtpScreen();
                        } else {
                            activity.sendLoginRequest();
                        }
                    }
                } else {
                    activity.openOtpScreen();
                }
                break;
            case 1:
                activity.builderRadio.setChecked(false);
                activity.landBrokerRadio.setChecked(false);
                activity.individualRadio.setChecked(false);
                // These strings are stored exactly as written; mode 0 only checks that one is set.
                activity.userType = "Land Broker";
                break;
            case 2:
                activity.builderRadio.setChecked(false);
                activity.individualRadio.setChecked(false);
                activity.agencyRadio.setChecked(false);
                activity.userType = "Builder";
                break;
            case 3:
                activity.landBrokerRadio.setChecked(false);
                activity.individualRadio.setChecked(false);
                activity.agencyRadio.setChecked(false);
                activity.userType = "Bank And Corporate";
                break;
            default:
                activity.builderRadio.setChecked(false);
                activity.landBrokerRadio.setChecked(false);
                activity.agencyRadio.setChecked(false);
                activity.userType = "Individual";
                break;
        }
    }
}
