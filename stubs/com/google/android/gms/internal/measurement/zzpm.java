// Stands in for the measurement library's flag class zzpm (com.google.android.gms.internal.measurement),
// which matches no served version; with no flag service here every flag reads its default.
package com.google.android.gms.internal.measurement;

/**
 * Flag values at their defaults.
 */
public final class zzpm {
    private zzpm() {
    }

    public static boolean zzb() {
        return false;
    }
}
