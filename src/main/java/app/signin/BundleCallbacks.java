/*
 * Four callbacks that each receive a Bundle, delivered by BundleCallbackStub according to the
 * transaction code.
 */
package app.signin;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallbacks extends IInterface {
    void onPending(Bundle bundle);

    void onProgress(Bundle bundle);

    void onResult(Bundle bundle);

    void onSuccess(Bundle bundle);
}
