/*
 * Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus (firebase-installations
 * is not served).
 */
package E3;

/**
 * Where an installation stands with the backend. Stored as an ordinal, so the order is fixed.
 */
public enum c_2 {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
