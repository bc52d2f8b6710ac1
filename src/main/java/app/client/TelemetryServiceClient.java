/*
 * Connects to the Play services telemetry service through GmsClient, which binds using the start
 * action and descriptor given here and, once a binder arrives, gets the service interface from
 * createServiceInterface.
 */
package app.client;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client of the Play services telemetry service; its service interface is a TelemetryServiceStub.
 */
public final class TelemetryServiceClient extends GmsClient<TelemetryServiceStub> {

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // The third argument is the service id GmsClient binds under, given here as the literal
        // 270.
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected final TelemetryServiceStub createServiceInterface(IBinder binder) {
        // Each binder gets a fresh stub, which keeps it and sends its one-way calls through it.
        return new TelemetryServiceStub(binder);
    }

    @Override
    protected final String getServiceDescriptor() {
        return TelemetryServiceStub.DESCRIPTOR;
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
