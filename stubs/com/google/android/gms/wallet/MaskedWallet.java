/*
 * Stand-in for the Play services class com.google.android.gms.wallet.MaskedWallet
 * (its library is not served): the fields its creator reads, and the write that mirrors them.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;
import wallet.parcel.AmountInfo;
import wallet.parcel.FullWalletBody;
import wallet.parcel.MultiParcelCreator;
import wallet.parcel.PayerAddress;
import wallet.parcel.ProxyCardInfo;

/**
 * Parcelable data read by MultiParcelCreator case 8; writeToParcel mirrors its reads.
 */
public class MaskedWallet extends AbstractSafeParcelable {

    /**
     * Unlike the Play services MaskedWallet, which reads its values through getters, this stub has
     * no getters and keeps every value in a public field.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(8);

    public String a;
    public String b;
    public String[] c;
    public String d;
    public PayerAddress e;
    public PayerAddress f;
    public FullWalletBody[] g;
    public ProxyCardInfo[] h;
    public UserAddress n;
    public UserAddress o;
    public AmountInfo[] p;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, a, false);
        SafeParcelWriter.writeString(out, 3, b, false);
        SafeParcelWriter.writeStringArray(out, 4, c, false);
        SafeParcelWriter.writeString(out, 5, d, false);
        SafeParcelWriter.writeParcelable(out, 6, e, flags, false);
        SafeParcelWriter.writeParcelable(out, 7, f, flags, false);
        SafeParcelWriter.writeTypedArray(out, 8, g, flags, false);
        SafeParcelWriter.writeTypedArray(out, 9, h, flags, false);
        SafeParcelWriter.writeParcelable(out, 10, n, flags, false);
        SafeParcelWriter.writeParcelable(out, 11, o, flags, false);
        SafeParcelWriter.writeTypedArray(out, 12, p, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
