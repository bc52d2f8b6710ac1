/*
 * One-method callback receiving a Bundle, dispatched by SingleBundleStub on transaction code 2.
 */
package app.signin;

import android.os.Bundle;
import android.os.IInterface;

public interface SingleBundleCallback extends IInterface {
    void onSuccess(Bundle bundle);
}
