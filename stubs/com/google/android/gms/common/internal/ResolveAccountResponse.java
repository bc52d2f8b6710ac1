/*
 * Stand-in for the Play services class com.google.android.gms.common.internal.ResolveAccountResponse
 * (its library is not served): the fields its creator reads, and the write that mirrors them.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.ConnectionResult;

/**
 * Parcelable data read by SwitchingParcelCreator case 24; writeToParcel mirrors its reads.
 */
public class ResolveAccountResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(24);

    public int versionCode;
    public IBinder accountAccessor;
    public ConnectionResult pendingResult;
    public boolean saveDefaultAccount;
    public boolean fromCrossClientAuth;

    public ResolveAccountResponse(int versionCode, IBinder accountAccessor, ConnectionResult pendingResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.pendingResult = pendingResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeIBinder(out, 2, accountAccessor, false);
        SafeParcelWriter.writeParcelable(out, 3, pendingResult, flags, false);
        SafeParcelWriter.writeBoolean(out, 4, saveDefaultAccount);
        SafeParcelWriter.writeBoolean(out, 5, fromCrossClientAuth);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
