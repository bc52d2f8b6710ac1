/*
 * Client-side proxy that passes a remote IBinder and its interface descriptor to the BinderProxy
 * constructor.
 */
package app.signin;

import android.os.IBinder;

public final class BinderProxyImpl extends app.signin.BinderProxy implements BinderInterface {
    public BinderProxyImpl(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
