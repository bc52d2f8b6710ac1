/*
 * Provides an empty safe-parcelable token. Its creator accepts any well-formed object, and its
 * writer emits an object with no fields, so a round trip yields a fresh empty instance.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The part of a payment method token that the tree only reads through its CREATOR; no field of it is read
 * anywhere, so every field is skipped.
 */
public class PaymentMethodToken extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PaymentMethodToken> CREATOR = new Parcelable.Creator<PaymentMethodToken>() {
        @Override
        public PaymentMethodToken createFromParcel(Parcel parcel) {
            // validateObjectHeader returns the offset just past the object, and the loop reads
            // field headers until the position reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            PaymentMethodToken value = new PaymentMethodToken();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    default:
                        // The size carried in each header lets skipUnknownField step over the
                        // field's payload, so fields of any kind are consumed without their values
                        // being read.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // ensureAtEnd throws when the last skip did not land exactly on the end offset, which
            // rejects a field whose size overruns the object.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return value;
        }

        @Override
        public PaymentMethodToken[] newArray(int size) {
            return new PaymentMethodToken[size];
        }
    };


    public PaymentMethodToken() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the header goes out, and finishObjectHeader fills it with a length of zero.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
