/*
 * Stand-in for the Firebase Authentication credential (com.google.firebase:firebase-auth is not
 * served).
 */
package com.google.firebase.auth;

/**
 * Proof of identity handed to FirebaseAuth.signInWithCredential.
 */
public abstract class AuthCredential {

    AuthCredential() {
    }
}
