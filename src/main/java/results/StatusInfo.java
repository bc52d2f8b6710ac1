package results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.J_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 13; writeToParcel mirrors its reads.
 */
public class StatusInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(13);

    public int intValue;
    public J_2 accountRequest;

    public StatusInfo(int intValue, J_2 accountRequest) {
        this.intValue = intValue;
        this.accountRequest = accountRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, intValue);
        SafeParcelWriter.writeParcelable(out, 2, accountRequest, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
