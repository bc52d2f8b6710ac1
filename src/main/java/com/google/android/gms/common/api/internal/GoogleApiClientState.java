package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

/**
 * One state of a GoogleApiClient: onConnected, onConnectionSuspended, c connect, d begin, e enqueue, f
 * disconnect, g a client's failure, h execute.
 */
public interface GoogleApiClientState {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);

    void c();

    void d();

    BaseImplementation.ApiMethodImpl e(BaseImplementation.ApiMethodImpl call);

    boolean f();

    void g(ConnectionResult connectionResult, Api api, boolean optional);

    BaseImplementation.ApiMethodImpl h(BaseImplementation.ApiMethodImpl call);
}
