package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 4; writeToParcel mirrors its reads.
 */
public class RequestExtension extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(4);

    public FormClickListener formClickListener;
    public AttestationBytes attestationBytes;
    public UserPresenceFlag userPresenceFlag;
    public ActionTarget actionTarget;

    public RequestExtension(FormClickListener formClickListener, AttestationBytes attestationBytes, UserPresenceFlag userPresenceFlag, ActionTarget actionTarget) {
        this.formClickListener = formClickListener;
        this.attestationBytes = attestationBytes;
        this.userPresenceFlag = userPresenceFlag;
        this.actionTarget = actionTarget;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, formClickListener, flags, false);
        SafeParcelWriter.writeParcelable(out, 2, attestationBytes, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, userPresenceFlag, flags, false);
        SafeParcelWriter.writeParcelable(out, 4, actionTarget, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
