package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 1; writeToParcel mirrors its reads.
 */
public class SignInRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(1);

    public StringPair stringPair;
    public String text;
    public int number;

    public SignInRequest(StringPair stringPair, String text, int number) {
        this.stringPair = stringPair;
        this.text = text;
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, stringPair, flags, false);
        SafeParcelWriter.writeString(out, 2, text, false);
        SafeParcelWriter.writeInt(out, 3, number);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
