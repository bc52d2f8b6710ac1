/*
 * Stand-in for Firebase Installations' PersistedInstallationEntry.Builder (firebase-installations is
 * not served), in the package its caller names.
 */
package app.ui;

import E3.a_2;
import E3.c_2;

/**
 * Collects an installation entry's parts under the entry's field names; k sets the status, h builds.
 */
public final class N0_2 {

    public String a;
    private c_2 b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;

    public N0_2 k(c_2 status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.b = status;
        return this;
    }

    public a_2 h() {
        if (b == null) {
            throw new IllegalStateException("Missing required properties: registrationStatus");
        }
        return new a_2(a, b, c, d, e, f, g);
    }
}
