/*
 * Stand-in for Firebase Installations' PersistedInstallationEntry (firebase-installations is not
 * served).
 */
package installations;

/**
 * One persisted installation: a fid, b status, c auth token, d refresh token, e token lifetime and
 * f token creation time (both in seconds), g the last backend error.
 */
public final class PersistedInstallationEntry {

    public final String a;
    public final RegistrationStatus b;
    public final String c;
    public final String d;
    public final long e;
    public final long f;
    public final String g;

    public PersistedInstallationEntry(String a, RegistrationStatus b, String c, String d, long e, long f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
