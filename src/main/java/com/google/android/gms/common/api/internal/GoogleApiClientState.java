package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

/**
 * One state of a GoogleApiClient: the connected and suspended callbacks, begin (run when the state
 * is entered), connect, enqueue, disconnect, a client's failure, execute.
 */
public interface GoogleApiClientState {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);

    void begin();

    void connect();

    BaseImplementation.ApiMethodImpl enqueue(BaseImplementation.ApiMethodImpl call);

    boolean disconnect();

    void onConnectionFailed(ConnectionResult connectionResult, Api api, boolean optional);

    BaseImplementation.ApiMethodImpl execute(BaseImplementation.ApiMethodImpl call);
}
