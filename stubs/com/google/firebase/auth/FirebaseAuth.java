/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served). It signs
 * no one in on its own: the Google accounts and phone numbers (with the SMS code each receives)
 * that exist come from the start or a test (addGoogleAccountForTest, addPhoneNumberForTest); a
 * credential for anything else is refused.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One sign-in state per Firebase app: the current user and sign-in by credential.
 */
public class FirebaseAuth {

    private static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseAuth> instances = new HashMap<>();
    /** Google id token -> the account it belongs to. */
    private static final Map<String, FirebaseUser> googleAccounts = new HashMap<>();
    /** Phone number -> the SMS code sent to it. */
    private static final Map<String, String> smsCodes = new HashMap<>();
    /** Phone number -> the user signed in with it (made on first sign-in). */
    private static final Map<String, FirebaseUser> phoneUsers = new HashMap<>();
    /** Verification id issued by verifyPhoneNumber -> phone number. */
    private static final Map<String, String> verifications = new HashMap<>();
    private static int issued;

    private FirebaseUser currentUser;
    /**
     * The id-token listeners (internal ones and the app's) that a token change notifies; the app
     * registers none.
     */
    public final List<Object> internalIdTokenListeners = new CopyOnWriteArrayList<>();
    public final List<Object> idTokenListeners = new CopyOnWriteArrayList<>();

    FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return forName(DEFAULT_APP_NAME);
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return forName(app.getName());
    }

    private static synchronized FirebaseAuth forName(String appName) {
        FirebaseAuth auth = instances.get(appName);
        if (auth == null) {
            auth = new FirebaseAuth();
            instances.put(appName, auth);
        }
        return auth;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in the user the credential proves: a known Google id token, or a verification id with
     * the SMS code sent for it. Anything else fails with FirebaseAuthInvalidCredentialsException.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = null;
        synchronized (FirebaseAuth.class) {
            if (credential instanceof GoogleAuthCredential) {
                user = googleAccounts.get(((GoogleAuthCredential) credential).getIdToken());
            } else if (credential instanceof PhoneAuthCredential) {
                PhoneAuthCredential phone = (PhoneAuthCredential) credential;
                String phoneNumber = verifications.get(phone.getVerificationId());
                String code = phoneNumber == null ? null : smsCodes.get(phoneNumber);
                if (code != null && code.equals(phone.getSmsCode())) {
                    user = phoneUsers.get(phoneNumber);
                    if (user == null) {
                        user = new FirebaseUser("phone-uid-" + (++issued), null, null);
                        phoneUsers.put(phoneNumber, user);
                    }
                }
            }
        }
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        synchronized (this) {
            currentUser = user;
        }
        // The task is already complete and no id-token listener is told of the new user, unlike
        // Firebase, which signs in asynchronously and notifies them.
        final FirebaseUser signedIn = user;
        return Tasks.forResult((AuthResult) () -> signedIn);
    }

    /**
     * Issues a verification id for a phone number that an SMS code was sent to.
     */
    static synchronized String issueVerification(String phoneNumber) {
        String verificationId = "verification-" + (++issued);
        verifications.put(verificationId, phoneNumber);
        return verificationId;
    }

    /**
     * A Google account the sign-in service knows, proved by this id token (start or tests).
     */
    public static synchronized void addGoogleAccountForTest(String idToken, String uid, String email, String displayName) {
        googleAccounts.put(idToken, new FirebaseUser(uid, email, displayName));
    }

    /**
     * A phone number that receives this SMS code when a verification is sent to it (start or tests).
     */
    public static synchronized void addPhoneNumberForTest(String phoneNumber, String smsCode) {
        smsCodes.put(phoneNumber, smsCode);
    }

    /**
     * Forgets every account, code, verification and signed-in user (tests).
     */
    public static synchronized void resetForTest() {
        instances.clear();
        googleAccounts.clear();
        smsCodes.clear();
        phoneUsers.clear();
        verifications.clear();
    }
}
