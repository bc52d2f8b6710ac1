/*
 * Stand-in for the Firebase Authentication Google credential (com.google.firebase:firebase-auth is
 * not served).
 */
package com.google.firebase.auth;

/**
 * A Google sign-in id token; the stand-in's accounts are known by id token only.
 */
public class GoogleAuthCredential extends AuthCredential {

    private final String idToken;

    GoogleAuthCredential(String idToken) {
        this.idToken = idToken;
    }

    String getIdToken() {
        return idToken;
    }
}
