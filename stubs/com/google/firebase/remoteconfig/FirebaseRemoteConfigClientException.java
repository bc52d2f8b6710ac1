/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException (firebase-config is not
 * served).
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * A Remote Config failure on the client side, such as stored data that cannot be parsed.
 */
public class FirebaseRemoteConfigClientException extends FirebaseException {

    public FirebaseRemoteConfigClientException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
