/*
 * Stand-in for the Play services class com.google.android.gms.wallet.wobs.CommonWalletObject
 * (its library is not served): the fields its creator reads, and the write that mirrors them.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators2.TypedParcelCreator;
import walletobjects.ImageAsset;

/**
 * Parcelable data read by TypedParcelCreator case 15; writeToParcel mirrors its reads.
 */
public class CommonWalletObject extends AbstractSafeParcelable {

    /**
     * Unlike Play services, where this object is built through newBuilder and read through
     * getters, this stub offers public constructors and public fields and has no getters.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(15);

    public int versionCode;
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public int n;
    public ArrayList o;
    public ImageAsset p;
    public ArrayList q;
    public String r;
    public String s;
    public ArrayList t;
    public boolean u;
    public ArrayList v;
    public ArrayList w;
    public ArrayList x;

    public CommonWalletObject() {
    }

    public CommonWalletObject(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, a, false);
        SafeParcelWriter.writeString(out, 3, b, false);
        SafeParcelWriter.writeString(out, 4, c, false);
        SafeParcelWriter.writeString(out, 5, d, false);
        SafeParcelWriter.writeString(out, 6, e, false);
        SafeParcelWriter.writeString(out, 7, f, false);
        SafeParcelWriter.writeString(out, 8, g, false);
        SafeParcelWriter.writeString(out, 9, h, false);
        SafeParcelWriter.writeInt(out, 10, n);
        SafeParcelWriter.writeTypedList(out, 11, o, false);
        SafeParcelWriter.writeParcelable(out, 12, p, flags, false);
        SafeParcelWriter.writeTypedList(out, 13, q, false);
        SafeParcelWriter.writeString(out, 14, r, false);
        SafeParcelWriter.writeString(out, 15, s, false);
        SafeParcelWriter.writeTypedList(out, 16, t, false);
        SafeParcelWriter.writeBoolean(out, 17, u);
        SafeParcelWriter.writeTypedList(out, 18, v, false);
        SafeParcelWriter.writeTypedList(out, 19, w, false);
        SafeParcelWriter.writeTypedList(out, 20, x, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
