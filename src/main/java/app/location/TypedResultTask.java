/*
 * Abstract API call base whose untyped setResult casts its argument to Result and forwards it to
 * the typed overload. A non-Result argument throws ClassCastException.
 */
package app.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class TypedResultTask extends BaseImplementation.ApiMethodImpl {
    public TypedResultTask(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }

    @Override
    public final void setResult(Object obj) {
        setResult((Result) obj);
    }
}
