package common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 9; writeToParcel mirrors its reads.
 */
public class ServiceConfig extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(9);

    public int firstNumber;
    public int secondNumber;
    public String name;
    public boolean flag;

    public ServiceConfig(int firstNumber, int secondNumber, String name, boolean flag) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.name = name;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, flag);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeInt(out, 3, firstNumber);
        SafeParcelWriter.writeInt(out, 4, secondNumber);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
