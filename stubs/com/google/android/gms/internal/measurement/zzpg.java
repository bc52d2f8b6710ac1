// Stands in for the measurement library's flag class zzpg (com.google.android.gms.internal.measurement),
// which matches no served version; with no flag service here every flag reads its default.
package com.google.android.gms.internal.measurement;

/**
 * Flag values at their defaults.
 */
public final class zzpg {
    private zzpg() {
    }

    public static boolean zzc() {
        return false;
    }

    public static boolean zzb() {
        return false;
    }
}
