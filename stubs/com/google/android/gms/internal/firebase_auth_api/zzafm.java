/*
 * Stand-in for the Firebase Auth internal parcelable zzafm (not served): read only through its
 * CREATOR, so it skips every field.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The part of a payment instrument's token that the tree only reads through its CREATOR; no field of it is read
 * anywhere, so every field is skipped.
 */
public class zzafm extends AbstractSafeParcelable {

    public static final Parcelable.Creator<zzafm> CREATOR = new Parcelable.Creator<zzafm>() {
        @Override
        public zzafm createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            zzafm value = new zzafm();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return value;
        }

        @Override
        public zzafm[] newArray(int size) {
            return new zzafm[size];
        }
    };


    public zzafm() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
