/*
 * Stand-in for the Firebase Authentication user (com.google.firebase:firebase-auth is not served).
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A signed-in user: uid, email and display name as the sign-in service holds them.
 */
public class FirebaseUser {

    private final String uid;
    private final String email;
    private final String displayName;

    FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Refreshes the profile from the service; the stand-in's profile does not change, so the task
     * completes at once.
     */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
