package wrapper;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The R8 name of IObjectWrapper.Stub (served): turns a binder back into an object wrapper.
 */
public final class ObjectWrapperStub {

    /**
     * Never instantiated; only the static asInterface is used.
     */
    private ObjectWrapperStub() {
    }

    public static IObjectWrapper asInterface(IBinder binder) {
        return IObjectWrapper.Stub.asInterface(binder);
    }
}
