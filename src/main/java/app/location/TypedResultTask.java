package app.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.p_2;

/**
 * Narrows the untyped result call to the Result overload.
 */
public abstract class TypedResultTask extends d_2 {
    public TypedResultTask(Api api, p_2 googleApiClient) {
        super(api, googleApiClient);
    }

    @Override
    public final void setResult(Object obj) {
        setResult((Result) obj);
    }
}
