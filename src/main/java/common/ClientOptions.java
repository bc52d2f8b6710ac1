package common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 8; writeToParcel mirrors its reads.
 */
public class ClientOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(8);

    public String name;
    public boolean firstFlag;
    public boolean secondFlag;
    public IBinder binder;
    public boolean thirdFlag;
    public boolean fourthFlag;

    public ClientOptions(String name, boolean firstFlag, boolean secondFlag, IBinder binder, boolean thirdFlag, boolean fourthFlag) {
        this.name = name;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.binder = binder;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, name, false);
        SafeParcelWriter.writeBoolean(out, 2, firstFlag);
        SafeParcelWriter.writeBoolean(out, 3, secondFlag);
        SafeParcelWriter.writeIBinder(out, 4, binder, false);
        SafeParcelWriter.writeBoolean(out, 5, thirdFlag);
        SafeParcelWriter.writeBoolean(out, 6, fourthFlag);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
