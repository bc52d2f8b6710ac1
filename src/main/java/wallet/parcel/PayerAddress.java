package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The part of a payer's address in a full or masked wallet that the tree only reads through its CREATOR; no field of it is read
 * anywhere, so every field is skipped.
 */
public class PayerAddress extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PayerAddress> CREATOR = new Parcelable.Creator<PayerAddress>() {
        @Override
        public PayerAddress createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            PayerAddress value = new PayerAddress();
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
        public PayerAddress[] newArray(int size) {
            return new PayerAddress[size];
        }
    };


    public PayerAddress() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
