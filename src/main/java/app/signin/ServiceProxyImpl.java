/*
 * Client-side proxy for ServiceInterface that passes a remote IBinder and its descriptor to the
 * BinderProxy constructor.
 */
package app.signin;

import android.os.IBinder;

public final class ServiceProxyImpl extends BinderProxy implements ServiceInterface {
    public ServiceProxyImpl(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
