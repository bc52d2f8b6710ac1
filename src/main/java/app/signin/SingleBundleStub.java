/*
 * Service-side stub that accepts only transaction code 2 and turns it into an onSuccess call with
 * a Bundle.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;

public abstract class SingleBundleStub extends BinderStub implements SingleBundleCallback {

    public SingleBundleStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel parcel, Parcel reply, int flags) {
        // Any other code returns false before the parcel is touched, so BinderStub reports it as
        // unhandled.
        if (transactionCode != 2) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelper.a(parcel, Bundle.CREATOR);
        ParcelHelper.b(parcel);
        onSuccess(bundle);
        return true;
    }
}
