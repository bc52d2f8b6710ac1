/*
 * Turns incoming binder transactions into four Bundle callbacks, chosen by transaction code. Code
 * 2 calls onSuccess, 3 calls onProgress, 4 calls onResult and 5 calls onPending.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleCallbackStub extends BinderStub implements BundleCallbacks {

    public BundleCallbackStub(String descriptor) {
        super(descriptor);
    }

    /**
     * Returns true for codes 2 to 5 after the matching callback has run, and false otherwise,
     * which onTransact passes back to Binder.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        Bundle bundle;
        // Each case hands the parcel and Bundle.CREATOR to ParcelHelper.a and casts the result to
        // Bundle. It then calls ParcelHelper.b on the parcel and only after that invokes the
        // callback.
        switch (i) {
            case 2:
                bundle = (Bundle) ParcelHelper.a(parcel, Bundle.CREATOR);
                ParcelHelper.b(parcel);
                onSuccess(bundle);
                break;
            case 3:
                bundle = (Bundle) ParcelHelper.a(parcel, Bundle.CREATOR);
                ParcelHelper.b(parcel);
                onProgress(bundle);
                break;
            case 4:
                bundle = (Bundle) ParcelHelper.a(parcel, Bundle.CREATOR);
                ParcelHelper.b(parcel);
                onResult(bundle);
                break;
            case 5:
                bundle = (Bundle) ParcelHelper.a(parcel, Bundle.CREATOR);
                ParcelHelper.b(parcel);
                onPending(bundle);
                break;
            // Any other code, for example 1 or 6, reaches no callback and reports the transaction
            // as unhandled.
            default:
                return false;
        }
        return true;
    }
}
