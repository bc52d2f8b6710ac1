/*
 * Parses a SafeParcel object by stepping over every field header until the object's end offset.
 * The returned instance is always empty, whatever was sent. Writing emits only an object header
 * with a zero-length body, so the object's presence is the only thing that survives a round trip.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The part of wallet options' payment part that the tree only reads through its CREATOR; no field of it is read
 * anywhere, so every field is skipped.
 */
public class PaymentInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PaymentInfo> CREATOR = new Parcelable.Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel parcel) {
            // The offset returned here bounds the loop, so skipping stops at this object's end and
            // leaves the parent's later fields unread.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            PaymentInfo value = new PaymentInfo();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // ensureAtEnd fails if the position is not exactly end, for example when a skipped
            // field declared a size that ran past the object.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return value;
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };


    public PaymentInfo() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // No field is written between begin and finish, which matches a reader that skips
        // everything.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
