package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import payment.PaymentMethodToken;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 20; writeToParcel mirrors its reads.
 */
public class ChangeRequest extends AbstractSafeParcelable {

    /**
     * No constructor is declared here, so the fields are set directly after construction.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(20);

    public PaymentInstrument paymentInstrument;
    public SettingsEntry settingsEntry;
    public PaymentMethodToken paymentMethodToken;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Each field is skipped when null, so any of ids 1 to 3 may be missing; they must match
        // the reads in case 20.
        SafeParcelWriter.writeParcelable(out, 1, paymentInstrument, flags, false);
        SafeParcelWriter.writeParcelable(out, 2, settingsEntry, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, paymentMethodToken, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
