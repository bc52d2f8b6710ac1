/*
 * Stand-in for the Play services class com.google.android.gms.common.internal.h_2
 * (its library is not served): the fields its creator reads, and the write that mirrors them.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 20; writeToParcel mirrors its reads.
 */
public class h_2 extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(20);

    public int id;
    public String name;

    public h_2(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, id);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
