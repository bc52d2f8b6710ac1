/*
 * Gives the Api framework the factory it calls to create a client. buildClient returns a new
 * TelemetryServiceClient wired to the context, looper, client settings and callbacks it receives.
 */
package builder;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import app.client.TelemetryServiceClient;

/**
 * Builds an API's client by type; type 5 (ClientTelemetry.API, the one the app names) builds the
 * telemetry service client.
 */
public final class ApiClientBuilder extends Api.AbstractClientBuilder {
    public final int type;

    /**
     * The type is fixed at construction and kept for the builder's whole life.
     */
    public ApiClientBuilder(int type) {
        this.type = type;
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // Each call makes a fresh client, and the framework hears of connection and failure
        // through the two callbacks handed to it.
        return new TelemetryServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
