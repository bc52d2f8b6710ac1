package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.TokenBinding.UnsupportedTokenBindingStatusException;

import parcel.creators.TypedCreator;

/**
 * A token binding status, carried as its WebAuthn string (TypedCreator case 27 reads it back with
 * fromString).
 */
public enum TokenBindingStatus implements Parcelable {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    public static final Parcelable.Creator<TokenBindingStatus> CREATOR = new TypedCreator(27);

    private final String value;

    TokenBindingStatus(String value) {
        this.value = value;
    }

    /**
     * The status with this string; throws for any other string.
     */
    public static TokenBindingStatus fromString(String value) throws UnsupportedTokenBindingStatusException {
        for (TokenBindingStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        throw new UnsupportedTokenBindingStatusException(String.format("Status %s not supported", value));
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
