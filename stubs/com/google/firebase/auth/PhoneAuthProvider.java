/*
 * Stand-in for Firebase phone-number verification (com.google.firebase:firebase-auth is not
 * served). A verification "sends" the SMS code the start or a test registered for the number
 * (FirebaseAuth.addPhoneNumberForTest); no code is ever read from an SMS automatically.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.regex.Pattern;

/**
 * Starts phone-number verifications and makes credentials from the code the user typed.
 */
public class PhoneAuthProvider {

    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");

    private PhoneAuthProvider() {
    }

    /**
     * Sends a code to the number: the callbacks get onCodeSent with a new verification id, or
     * onVerificationFailed for a number not in E.164 form; both on the main thread.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.getCallbacks();
        final String phoneNumber = options.getPhoneNumber();
        Handler main = new Handler(Looper.getMainLooper());
        if (!E164.matcher(phoneNumber).matches()) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        // The timeout and resend token are unused, and Firebase's onCodeAutoRetrievalTimeOut has
        // no counterpart here.
        final String verificationId = FirebaseAuth.issueVerification(phoneNumber);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /**
     * Both the verification id and the code must be non-empty.
     */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty() || smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("verificationId and smsCode must not be empty");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * Lets a later verification of the same number be treated as a resend.
     */
    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }

    /**
     * Verification events.
     */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
