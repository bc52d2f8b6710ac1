/*
 * Stand-in for the Play services class ConnectionInfo (play-services-basement serves it only as
 * com.google.android.gms.common.internal.zzj, whose fields are package-private): the fields its
 * creator reads, and the write that mirrors them.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 26; writeToParcel mirrors its reads.
 */
public class ConnectionInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(26);

    public Bundle a;
    public Feature[] features;
    public int c;
    public ConnectionTelemetryConfiguration telemetryConfiguration;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 1, a, false);
        SafeParcelWriter.writeTypedArray(out, 2, features, flags, false);
        SafeParcelWriter.writeInt(out, 3, c);
        SafeParcelWriter.writeParcelable(out, 4, telemetryConfiguration, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
