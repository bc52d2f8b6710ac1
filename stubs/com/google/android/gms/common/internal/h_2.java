/*
 * Stand-in for the Play services class com.google.android.gms.common.internal.h_2 (its library is not served): the fields its
 * creator reads, and the write that mirrors them.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 20; writeToParcel mirrors its reads.
 */
public class h_2 extends AbstractSafeParcelable {

    /**
     * Reads what SwitchingParcelCreator case 20 reads; that creator is not in the build yet.
     */
    public static final Parcelable.Creator<h_2> CREATOR = new Parcelable.Creator<h_2>() {
        @Override
        public h_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int id = 0;
            String name = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        id = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new h_2(id, name);
        }

        @Override
        public h_2[] newArray(int size) {
            return new h_2[size];
        }
    };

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
