package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by TypedCreator case 1; writeToParcel mirrors its reads.
 */
public class StatusDetail extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(1);

    public int firstNumber;
    public String name;
    public int secondNumber;

    public StatusDetail(int firstNumber, String name, int secondNumber) {
        this.firstNumber = firstNumber;
        this.name = name;
        this.secondNumber = secondNumber;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, firstNumber);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeInt(out, 3, secondNumber);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
