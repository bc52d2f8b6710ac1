// Stands in for the measurement library's flag class zzql (com.google.android.gms.internal.measurement),
// which matches no served version; with no flag service here every flag reads its default.
package com.google.android.gms.internal.measurement;

/**
 * Flag values at their defaults.
 */
public final class zzql {
    private zzql() {
    }

    public static boolean zza() {
        return false;
    }
}
