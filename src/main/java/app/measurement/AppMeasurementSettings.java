/*
 * Gathers app settings from the application Context, an optional session id and an optional zzdq
 * config. With a null config, only the context and session id are set: collection stays enabled
 * and every other field keeps its Java default, meaning null strings, zero firstOpenTime and a
 * null dataCollectionDefaultEnabled.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdq;

public final class AppMeasurementSettings {
    public final Context appContext;
    public String appId;
    public String appInstanceId;
    public String appKey;
    public String appName;
    public boolean collectionEnabled = true;
    public Boolean dataCollectionDefaultEnabled;
    public long firstOpenTime;
    public final Long sessionId;
    public zzdq config;

    public AppMeasurementSettings(Context context, zzdq config, Long sessionId) {
        this.collectionEnabled = true;
        com.google.android.gms.common.api.internal.s0_2.m(context);
        Context appContext = context.getApplicationContext();
        com.google.android.gms.common.api.internal.s0_2.m(appContext);
        this.appContext = appContext;
        this.sessionId = sessionId;
        if (config != null) {
            this.config = config;
            this.appId = config.zzf;
            this.appName = config.zze;
            this.appInstanceId = config.zzd;
            this.collectionEnabled = config.zzc;
            this.firstOpenTime = config.zzb;
            this.appKey = config.zzh;
            Bundle bundle = config.zzg;
            if (bundle != null) {
                // This is set only when the config carries a Bundle, and a missing key in that
                // Bundle reads as true. With no Bundle the field stays null.
                this.dataCollectionDefaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
