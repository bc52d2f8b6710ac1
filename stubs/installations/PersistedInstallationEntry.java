/*
 * Stand-in for Firebase Installations' PersistedInstallationEntry (firebase-installations is not
 * served).
 */
package installations;

/**
 * One persisted installation: its fid, status, auth and refresh tokens, token lifetime and token
 * creation time (both in seconds) and the last backend error.
 */
public final class PersistedInstallationEntry {

    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    /**
     * This accepts a null status, unlike the library's entry; only the builder refuses one.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken,
            String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
