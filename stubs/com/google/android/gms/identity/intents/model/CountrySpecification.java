/*
 * Stand-in for the Play services class com.google.android.gms.identity.intents.model.CountrySpecification
 * (its library is not served): the fields its creator reads, and the write that mirrors them.
 */
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fido.parcelcreators.VariantParcelCreator;

/**
 * Parcelable data read by VariantParcelCreator default case; writeToParcel mirrors its reads.
 */
public class CountrySpecification extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(29);

    public String a;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, a, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
