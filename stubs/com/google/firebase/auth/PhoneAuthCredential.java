/*
 * Stand-in for the Firebase Authentication phone credential (com.google.firebase:firebase-auth is
 * not served).
 */
package com.google.firebase.auth;

/**
 * A verification id with the SMS code the user entered for it.
 */
public class PhoneAuthCredential extends AuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
