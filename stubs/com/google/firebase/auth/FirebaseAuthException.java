/*
 * Stand-in for the Firebase Authentication error (com.google.firebase:firebase-auth is not served).
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * An authentication failure with its error code (e.g. "ERROR_INVALID_CREDENTIAL").
 */
public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
