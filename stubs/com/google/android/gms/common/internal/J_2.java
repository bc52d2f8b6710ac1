/*
 * Stand-in for the R8-merged Play services class J_2 in its ResolveAccountRequest role (not served
 * under a public name): the fields TypedParcelCreator case 13 reads it with.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An account resolution request: the account, the session and the signed-in account hint.
 */
public class J_2 extends AbstractSafeParcelable {

    public static final Parcelable.Creator<J_2> CREATOR = new Parcelable.Creator<J_2>() {
        @Override
        public J_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            J_2 value = new J_2(0, null, 0, null);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        value.versionCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        value.account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 3:
                        value.sessionId = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        value.signInAccountHint = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return value;
        }

        @Override
        public J_2[] newArray(int size) {
            return new J_2[size];
        }
    };

    public int versionCode;
    public Account account;
    public int sessionId;
    public GoogleSignInAccount signInAccountHint;

    public J_2(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccountHint) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = signInAccountHint;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeParcelable(out, 2, account, flags, false);
        SafeParcelWriter.writeInt(out, 3, sessionId);
        SafeParcelWriter.writeParcelable(out, 4, signInAccountHint, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
