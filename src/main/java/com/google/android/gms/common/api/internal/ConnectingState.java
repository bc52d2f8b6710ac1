package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Map;
import java.util.concurrent.locks.Lock;

/**
 * A GoogleApiClient's connecting state: begin starts every client's connection, calls are queued
 * until it connects, and executing one fails.
 */
public final class ConnectingState implements GoogleApiClientState {
    /**
     * Holds the clients being connected and the shared core whose queue takes calls made
     * meanwhile.
     */
    public final GoogleApiClientStateHolder owner;
    public final ClientSettings settings;
    public final Map<Api, Boolean> apis;
    public final GoogleApiAvailabilityLight availability;
    public final Api.AbstractClientBuilder builder;
    public final Lock lock;
    public final Context context;
    public ConnectionResult failure;

    public ConnectingState(GoogleApiClientStateHolder owner, ClientSettings settings, Map<Api, Boolean> apis, GoogleApiAvailabilityLight availability, Api.AbstractClientBuilder builder, Lock lock, Context context) {
        this.owner = owner;
        this.settings = settings;
        this.apis = apis;
        this.availability = availability;
        this.builder = builder;
        this.lock = lock;
        this.context = context;
    }

    /**
     * Connection callbacks are ignored in this state, and only begin starts connecting.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void begin() {
        for (Api.Client client : owner.clients.values()) {
            // Only failures are recorded. A later failure overwrites an earlier one, and a success
            // never clears it. The callback writes failure without taking lock.
            client.connect(result -> {
                if (!result.isSuccess()) {
                    failure = result;
                }
            });
        }
    }

    @Override
    public final void connect() {
    }

    @Override
    public final BaseImplementation.ApiMethodImpl enqueue(BaseImplementation.ApiMethodImpl call) {
        // Calls wait in the shared core's queue and are not run here, which is why execute throws
        // while connecting.
        owner.core.queuedCalls.add(call);
        return call;
    }

    @Override
    public final boolean disconnect() {
        for (Api.Client client : owner.clients.values()) {
            client.disconnect();
        }
        // Always reports true once every client was told to disconnect.
        return true;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, Api api, boolean optional) {
        // An optional API's failure is ignored, so only a required API can set failure.
        if (!optional) {
            failure = connectionResult;
        }
    }

    @Override
    public final BaseImplementation.ApiMethodImpl execute(BaseImplementation.ApiMethodImpl call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
