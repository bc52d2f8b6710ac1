package proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 6; writeToParcel mirrors its reads.
 */
public class IntentPayload extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(6);

    public int versionCode;
    public int statusCode;
    public PendingIntent resolution;
    public int serviceStatusCode;
    public Bundle headers;
    public byte[] body;

    public IntentPayload(int versionCode, int statusCode, PendingIntent resolution, int serviceStatusCode, Bundle headers, byte[] body) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.serviceStatusCode = serviceStatusCode;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, statusCode);
        SafeParcelWriter.writeParcelable(out, 2, resolution, flags, false);
        SafeParcelWriter.writeInt(out, 3, serviceStatusCode);
        SafeParcelWriter.writeBundle(out, 4, headers, false);
        SafeParcelWriter.writeByteArray(out, 5, body, false);
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
