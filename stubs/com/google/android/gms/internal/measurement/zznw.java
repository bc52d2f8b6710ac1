// Stands in for the measurement library's flag class zznw (com.google.android.gms.internal.measurement),
// which matches no served version; with no flag service here every flag reads its default.
package com.google.android.gms.internal.measurement;

/**
 * Flag values at their defaults.
 */
public final class zznw {
    private zznw() {
    }

    public static long zzz() {
        return 0L;
    }

    public static long zzm() {
        return 0L;
    }

    public static long zzau() {
        return 0L;
    }

    public static long zzas() {
        return 0L;
    }

    public static long zzan() {
        return 0L;
    }

    public static String zzar() {
        return "";
    }

    public static String zzap() {
        return "";
    }
}
