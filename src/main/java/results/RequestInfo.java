package results;

import android.os.Parcel;
import com.google.android.gms.common.ConnectionResult;
import android.os.Parcelable;
import com.google.android.gms.common.internal.K_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 14; writeToParcel mirrors its reads.
 */
public class RequestInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(14);

    public int intValue;
    public ConnectionResult pendingResult;
    public K_2 resolveRequest;

    public RequestInfo(int intValue, ConnectionResult pendingResult, K_2 resolveRequest) {
        this.intValue = intValue;
        this.pendingResult = pendingResult;
        this.resolveRequest = resolveRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, intValue);
        SafeParcelWriter.writeParcelable(out, 2, pendingResult, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, resolveRequest, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
