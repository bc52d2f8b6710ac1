/*
 * Stand-in for the Play services class com.google.android.gms.wallet.FullWallet
 * (its library is not served): the fields its creator reads, and the write that mirrors them.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;
import wallet.parcel.AccountInfo;
import wallet.parcel.AmountInfo;
import wallet.parcel.MultiParcelCreator;
import wallet.parcel.PayerAddress;
import wallet.parcel.WalletPoint;

/**
 * Parcelable data read by MultiParcelCreator case 3; writeToParcel mirrors its reads.
 */
public class FullWallet extends AbstractSafeParcelable {

    /**
     * Unlike the Play services FullWallet, which reads its values through getters, this stub has
     * no getters and keeps every value in a public field.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(3);

    public String a;
    public String b;
    public AccountInfo c;
    public String d;
    public PayerAddress e;
    public PayerAddress f;
    public String[] g;
    public UserAddress h;
    public UserAddress n;
    public AmountInfo[] o;
    public WalletPoint p;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, a, false);
        SafeParcelWriter.writeString(out, 3, b, false);
        SafeParcelWriter.writeParcelable(out, 4, c, flags, false);
        SafeParcelWriter.writeString(out, 5, d, false);
        SafeParcelWriter.writeParcelable(out, 6, e, flags, false);
        SafeParcelWriter.writeParcelable(out, 7, f, flags, false);
        SafeParcelWriter.writeStringArray(out, 8, g, false);
        SafeParcelWriter.writeParcelable(out, 9, h, flags, false);
        SafeParcelWriter.writeParcelable(out, 10, n, flags, false);
        SafeParcelWriter.writeTypedArray(out, 11, o, flags, false);
        SafeParcelWriter.writeParcelable(out, 12, p, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
