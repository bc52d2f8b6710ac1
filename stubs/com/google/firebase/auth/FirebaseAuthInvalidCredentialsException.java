/*
 * Stand-in for the Firebase Authentication bad-credential error (com.google.firebase:firebase-auth
 * is not served).
 */
package com.google.firebase.auth;

/**
 * A credential, phone number or verification code that was refused.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
