package app.signin;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Caller side of a remote service interface: holds the service's binder and its descriptor.
 */
public abstract class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
