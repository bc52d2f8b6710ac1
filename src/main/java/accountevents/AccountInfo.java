package accountevents;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 13; writeToParcel mirrors its reads.
 */
public class AccountInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(13);

    public int versionCode;
    public int eventIndex;
    public String accountName;
    public Account account;

    public AccountInfo(int versionCode, int eventIndex, String accountName, Account account) {
        this.versionCode = versionCode;
        this.eventIndex = eventIndex;
        this.accountName = accountName;
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, eventIndex);
        SafeParcelWriter.writeString(out, 3, accountName, false);
        SafeParcelWriter.writeParcelable(out, 4, account, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
