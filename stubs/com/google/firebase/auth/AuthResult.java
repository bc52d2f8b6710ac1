/*
 * Stand-in for the Firebase Authentication sign-in result (com.google.firebase:firebase-auth is not
 * served).
 */
package com.google.firebase.auth;

/**
 * The outcome of a successful sign-in.
 */
public interface AuthResult {

    FirebaseUser getUser();
}
