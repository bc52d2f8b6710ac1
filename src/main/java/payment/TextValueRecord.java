/*
 * Wraps a single text string and writes it as field 1 of one safe-parcel object.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 25; writeToParcel mirrors its reads.
 */
public class TextValueRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(25);

    public String text;

    public TextValueRecord(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // A null text is left out rather than written as null, so the reader then sees an object
        // with no fields at all.
        SafeParcelWriter.writeString(out, 1, text, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
