package app.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.k_2;

/**
 * Carries no methods of its own; every call comes from the base client.
 */
public final class SettingsClient extends GoogleApi {

    public SettingsClient(Context context, Activity activity, Api api, e_2 apiOptions, k_2 googleApiSettings) {
        super(context, activity, api, apiOptions, googleApiSettings);
    }
}
