/*
 * Stand-in for the Play services class com.google.android.gms.common.internal.ResolveAccountRequest
 * (its library is not served): the fields its creator reads, and the write that mirrors them.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 23; writeToParcel mirrors its reads.
 */
public class ResolveAccountRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(23);

    public int versionCode;
    public Account account;
    public int sessionId;
    public GoogleSignInAccount signInAccountHint;

    public ResolveAccountRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccountHint) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = signInAccountHint;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeParcelable(out, 2, account, flags, false);
        SafeParcelWriter.writeInt(out, 3, sessionId);
        SafeParcelWriter.writeParcelable(out, 4, signInAccountHint, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
