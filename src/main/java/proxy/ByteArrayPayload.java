package proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 5; writeToParcel mirrors its reads.
 */
public class ByteArrayPayload extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(5);

    public int versionCode;
    public String url;
    public int method;
    public long timeoutMillis;
    public byte[] body;
    public Bundle headers;

    public ByteArrayPayload(int versionCode, String url, int method, long timeoutMillis, byte[] body, Bundle headers) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, url, false);
        SafeParcelWriter.writeInt(out, 2, method);
        SafeParcelWriter.writeLong(out, 3, timeoutMillis);
        SafeParcelWriter.writeByteArray(out, 4, body, false);
        SafeParcelWriter.writeBundle(out, 5, headers, false);
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
