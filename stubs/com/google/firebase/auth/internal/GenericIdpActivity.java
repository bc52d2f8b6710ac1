// Stands in for Firebase Auth's com.google.firebase.auth.internal.GenericIdpActivity (Firebase Auth
// is not rebuilt; no served version): only the pending identity-provider state it keeps.
package com.google.firebase.auth.internal;

import auth.IdpState;

/**
 * Keeps the state of the identity-provider sign-in in progress, none until one starts.
 */
public final class GenericIdpActivity {
    public static IdpState c;

    private GenericIdpActivity() {
    }
}
