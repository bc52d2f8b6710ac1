package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 5; writeToParcel mirrors its reads.
 */
public class CredentialExtension extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(5);

    public ClientDataValue clientDataValue;
    public ResponseList responseList;
    public DefaultFlag defaultFlag;
    public UserVerification userVerification2;
    public AmountTextWatcher amountTextWatcher;
    public BooleanFlag booleanFlag;
    public OptionalFlag optionalFlag;
    public PopupMenuItemListener popupMenuItemListener;
    public BooleanOption booleanOption;
    public ByteArrayList byteArrayList;

    public CredentialExtension(ClientDataValue clientDataValue, ResponseList responseList, DefaultFlag defaultFlag, UserVerification userVerification2, AmountTextWatcher amountTextWatcher, BooleanFlag booleanFlag, OptionalFlag optionalFlag, PopupMenuItemListener popupMenuItemListener, BooleanOption booleanOption, ByteArrayList byteArrayList) {
        this.clientDataValue = clientDataValue;
        this.responseList = responseList;
        this.defaultFlag = defaultFlag;
        this.userVerification2 = userVerification2;
        this.amountTextWatcher = amountTextWatcher;
        this.booleanFlag = booleanFlag;
        this.optionalFlag = optionalFlag;
        this.popupMenuItemListener = popupMenuItemListener;
        this.booleanOption = booleanOption;
        this.byteArrayList = byteArrayList;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, clientDataValue, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, responseList, flags, false);
        SafeParcelWriter.writeParcelable(out, 4, defaultFlag, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, userVerification2, flags, false);
        SafeParcelWriter.writeParcelable(out, 6, amountTextWatcher, flags, false);
        SafeParcelWriter.writeParcelable(out, 7, booleanFlag, flags, false);
        SafeParcelWriter.writeParcelable(out, 8, optionalFlag, flags, false);
        SafeParcelWriter.writeParcelable(out, 9, popupMenuItemListener, flags, false);
        SafeParcelWriter.writeParcelable(out, 10, booleanOption, flags, false);
        SafeParcelWriter.writeParcelable(out, 11, byteArrayList, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
