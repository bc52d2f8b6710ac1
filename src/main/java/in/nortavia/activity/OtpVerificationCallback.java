/*
 * Receives Firebase phone-verification events and writes their results straight into the fields of
 * the OTPVerificationActivity it was built with. When a code is sent, the verification id and
 * resend token are stored on the activity for later use. Automatic verification fills the OTP
 * input with the SMS code if one is present, then finishes through the activity's static helper.
 * Failure prints the exception, shows a toast for invalid-credential or rate-limit errors, and
 * finishes the activity.
 */
package in.nortavia.activity;

import in.nortavia.R;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import in.nortavia.util.AppUtils;

public final class OtpVerificationCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final OTPVerificationActivity activity;

    public OtpVerificationCallback(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        this.activity.verificationId = verificationId;
        this.activity.resendToken = forceResendingToken;
    }

    @Override
    public final void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
        // A credential can arrive without an SMS code, so the input is filled only when a
        // non-empty code came with it.
        if (!TextUtils.isEmpty(credential.getSmsCode())) {
            this.activity.otpInput.setText(credential.getSmsCode());
        }
        OTPVerificationActivity.finishWithResult(this.activity);
    }

    @Override
    public final void onVerificationFailed(@NonNull FirebaseException exception) {
        exception.printStackTrace();
        if (exception instanceof FirebaseAuthInvalidCredentialsException) {
            AppUtils.showToast(this.activity.activityRef, this.activity.getString(R.string.invalid_otp_error));
        } else if (exception instanceof FirebaseTooManyRequestsException) {
            AppUtils.showToast(this.activity.activityRef, this.activity.getString(R.string.too_many_requests));
        }
        // Failures of any other type get no toast, but the activity is finished in every case.
        this.activity.finish();
    }
}
