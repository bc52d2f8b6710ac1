// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth, not served on Maven
// Central): an exception carrying Firebase Auth's error code.
package com.google.firebase.auth;

/**
 * A Firebase Auth failure with its error code (for example ERROR_UNAUTHORIZED_DOMAIN).
 */
public class FirebaseAuthException extends Exception {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
