/*
 * Stand-in for Firebase Installations' PersistedInstallationEntry.Builder (firebase-installations is
 * not served).
 */
package installations;

/**
 * Collects an installation entry's parts under the entry's field names; the status is set with
 * setRegistrationStatus, which refuses null.
 */
public final class PersistedInstallationEntryBuilder {

    public String firebaseInstallationId;
    private RegistrationStatus registrationStatus;
    public String authToken;
    public String refreshToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String fisError;

    public PersistedInstallationEntryBuilder setRegistrationStatus(RegistrationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.registrationStatus = status;
        return this;
    }

    public PersistedInstallationEntry build() {
        if (registrationStatus == null) {
            throw new IllegalStateException("Missing required properties: registrationStatus");
        }
        return new PersistedInstallationEntry(firebaseInstallationId, registrationStatus, authToken, refreshToken, expiresInSecs,
                tokenCreationEpochInSecs, fisError);
    }
}
