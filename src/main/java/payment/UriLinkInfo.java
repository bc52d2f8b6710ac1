/*
 * Holds a label, a URI string, two change flags and a Uri field. There is only the implicit
 * constructor, so callers set the public fields directly before writeToParcel flattens them.
 */
package payment;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 28; writeToParcel mirrors its reads.
 */
public class UriLinkInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(28);

    public String label;
    public String uriString;
    public boolean labelChanged;
    public boolean uriChanged;
    public Uri uri;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Ids start at 2, and only label, uriString and the two flags go into the parcel. A null
        // label or uriString is left out.
        SafeParcelWriter.writeString(out, 2, label, false);
        SafeParcelWriter.writeString(out, 3, uriString, false);
        SafeParcelWriter.writeBoolean(out, 4, labelChanged);
        SafeParcelWriter.writeBoolean(out, 5, uriChanged);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
