package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The part of a credential extension that the tree only reads through its CREATOR; no field of it is read
 * anywhere, so every field is skipped.
 */
public class AmountTextWatcher extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AmountTextWatcher> CREATOR = new Parcelable.Creator<AmountTextWatcher>() {
        @Override
        public AmountTextWatcher createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            AmountTextWatcher value = new AmountTextWatcher();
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
        public AmountTextWatcher[] newArray(int size) {
            return new AmountTextWatcher[size];
        }
    };


    public AmountTextWatcher() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
