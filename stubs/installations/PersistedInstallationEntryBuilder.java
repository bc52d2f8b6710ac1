/*
 * Stand-in for Firebase Installations' PersistedInstallationEntry.Builder (firebase-installations is
 * not served).
 */
package installations;

/**
 * Collects an installation entry's parts under the entry's field names; k sets the status, h builds.
 */
public final class PersistedInstallationEntryBuilder {

    public String a;
    private RegistrationStatus b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;

    public PersistedInstallationEntryBuilder k(RegistrationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.b = status;
        return this;
    }

    public PersistedInstallationEntry h() {
        if (b == null) {
            throw new IllegalStateException("Missing required properties: registrationStatus");
        }
        return new PersistedInstallationEntry(a, b, c, d, e, f, g);
    }
}
