/*
 * Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus (firebase-installations
 * is not served).
 */
package installations;

/**
 * Where an installation stands with the backend. Stored as an ordinal, so the order is fixed.
 */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
