package common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 10; writeToParcel mirrors its reads.
 */
public class ChannelInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(10);

    public String name;
    public IBinder binder;
    public boolean firstFlag;
    public boolean secondFlag;

    public ChannelInfo(String name, IBinder binder, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.binder = binder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, name, false);
        SafeParcelWriter.writeIBinder(out, 2, binder, false);
        SafeParcelWriter.writeBoolean(out, 3, firstFlag);
        SafeParcelWriter.writeBoolean(out, 4, secondFlag);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
