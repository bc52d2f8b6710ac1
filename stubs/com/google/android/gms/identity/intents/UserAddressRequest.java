/*
 * Stand-in for the Play services class com.google.android.gms.identity.intents.UserAddressRequest
 * (its library is not served): the fields its creator reads, and the write that mirrors them.
 */
package com.google.android.gms.identity.intents;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 1; writeToParcel mirrors its reads.
 */
public class UserAddressRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(1);

    public ArrayList a;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 2, a, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
