package app.client;

import android.app.Activity;
import android.content.Context;

import builder.ApiClientBuilder;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

/**
 * Client for the ClientTelemetry.API. Its construction arguments are passed to l_2 unchanged.
 */
public final class TelemetryClient extends l_2 {
    public static final i_2 API;

    static {
        h_2 clientKey = new h_2();
        ApiClientBuilder factory = new ApiClientBuilder(5);
        API = new i_2("ClientTelemetry.API", factory, clientKey);
    }

    public TelemetryClient(Context context, Activity activity, i_2 api, e_2 options, k_2 listener) {
        super(context, activity, api, options, listener);
    }
}
