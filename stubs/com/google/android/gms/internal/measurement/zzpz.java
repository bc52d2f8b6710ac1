// Stands in for the measurement library's flag class zzpz (com.google.android.gms.internal.measurement),
// which matches no served version; with no flag service here every flag reads its default.
package com.google.android.gms.internal.measurement;

/**
 * Flag values at their defaults.
 */
public final class zzpz {
    private zzpz() {
    }

    public static boolean zze() {
        return false;
    }
}
