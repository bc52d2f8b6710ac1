package app.client;

import android.app.Activity;
import android.content.Context;

import builder.ApiClientBuilder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Client for the ClientTelemetry.API. Its construction arguments except the activity are passed to
 * GoogleApi unchanged.
 */
public final class TelemetryClient extends GoogleApi {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ApiClientBuilder factory = new ApiClientBuilder(5);
        API = new Api("ClientTelemetry.API", factory, clientKey);
    }

    public TelemetryClient(Context context, Activity activity, Api api, Api.ApiOptions options, GoogleApi.Settings listener) {
        super(context, api, options, listener);
    }
}
