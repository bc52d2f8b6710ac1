/*
 * Round-trips an object that carries no data. Writing produces an empty object header. Reading
 * walks through every field in the parcel and skips each one by the size in its header, so data in
 * any field layout is consumed but none is kept.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The part of a full wallet's account that the tree only reads through its CREATOR; no field of it is read
 * anywhere, so every field is skipped.
 */
public class AccountInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel parcel) {
            // Checks the object header and returns the parcel position where this object's data
            // ends.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            AccountInfo value = new AccountInfo();
            // Each pass reads one field header, and skipUnknownField moves past that field's
            // payload, so the position keeps advancing until it reaches end.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Fails if reading did not stop exactly at end, which catches a field length that runs
            // past the object.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return value;
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };


    public AccountInfo() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Nothing is written between the two header calls, so the object is an empty header with a
        // length of zero.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
