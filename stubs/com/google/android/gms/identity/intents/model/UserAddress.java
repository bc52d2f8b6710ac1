/*
 * Stand-in for the Play services class com.google.android.gms.identity.intents.model.UserAddress
 * (its library is not served): the fields its creator reads, and the write that mirrors them.
 */
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 0; writeToParcel mirrors its reads.
 */
public class UserAddress extends AbstractSafeParcelable {

    /**
     * Unlike the Play services class, which keeps its values private and reads them through
     * getters such as getName, this stub has no getters and keeps every value in a public field.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String n;
    public String o;
    public String p;
    public String q;
    public boolean r;
    public String s;
    public String t;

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
        SafeParcelWriter.writeString(out, 10, n, false);
        SafeParcelWriter.writeString(out, 11, o, false);
        SafeParcelWriter.writeString(out, 12, p, false);
        SafeParcelWriter.writeString(out, 13, q, false);
        SafeParcelWriter.writeBoolean(out, 14, r);
        SafeParcelWriter.writeString(out, 15, s, false);
        SafeParcelWriter.writeString(out, 16, t, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
