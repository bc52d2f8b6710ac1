/*
 * Stand-in for the Firebase Authentication Google provider (com.google.firebase:firebase-auth is
 * not served).
 */
package com.google.firebase.auth;

/**
 * Makes credentials from a Google sign-in.
 */
public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /**
     * At least one of the tokens must be given.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        // The access token is dropped, unlike Firebase, which keeps both tokens, so a credential
        // given only an access token never signs in here.
        return new GoogleAuthCredential(idToken);
    }
}
