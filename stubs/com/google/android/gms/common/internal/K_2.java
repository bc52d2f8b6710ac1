/*
 * Stand-in for the R8-merged Play services class K_2 in its ResolveAccountResponse role (not served
 * under a public name): the fields TypedParcelCreator case 14 reads it with.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import com.google.android.gms.common.ConnectionResult;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An account resolution response: the account accessor, the connection result and two flags.
 */
public class K_2 extends AbstractSafeParcelable {

    public static final Parcelable.Creator<K_2> CREATOR = new Parcelable.Creator<K_2>() {
        @Override
        public K_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            K_2 value = new K_2(0, null, null, false, false);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        value.versionCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        value.accountAccessor = SafeParcelReader.readIBinder(parcel, header);
                        break;
                    case 3:
                        value.connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                        break;
                    case 4:
                        value.saveDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 5:
                        value.fromCrossClientAuth = SafeParcelReader.readBoolean(parcel, header);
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
        public K_2[] newArray(int size) {
            return new K_2[size];
        }
    };

    public int versionCode;
    public IBinder accountAccessor;
    public ConnectionResult connectionResult;
    public boolean saveDefaultAccount;
    public boolean fromCrossClientAuth;

    public K_2(int versionCode, IBinder accountAccessor, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeIBinder(out, 2, accountAccessor, false);
        SafeParcelWriter.writeParcelable(out, 3, connectionResult, flags, false);
        SafeParcelWriter.writeBoolean(out, 4, saveDefaultAccount);
        SafeParcelWriter.writeBoolean(out, 5, fromCrossClientAuth);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
