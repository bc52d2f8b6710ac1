package records;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 2; writeToParcel mirrors its reads.
 */
public class EnvelopeRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(2);

    public Envelope envelope;
    public String name;
    public int number;

    public EnvelopeRecord(Envelope envelope, String name, int number) {
        this.envelope = envelope;
        this.name = name;
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, number);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeParcelable(out, 3, envelope, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
