// Stands in for the measurement library's initialization parameters zzdq
// (com.google.android.gms.internal.measurement), which match no served version.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * The settings an app hands to measurement at start: first-open time, collection switch, ids and
 * names, and extra options.
 */
public final class zzdq {
    public long zzb;
    public boolean zzc;
    public String zzd;
    public String zze;
    public String zzf;
    public Bundle zzg;
    public String zzh;
}
