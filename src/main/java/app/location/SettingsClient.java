/*
 * Thin GoogleApi client that passes context, API, options and settings straight to the superclass
 * and adds no methods of its own.
 */
package app.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api.ApiOptions.NoOptions;

public final class SettingsClient extends GoogleApi {

    public SettingsClient(Context context, Activity activity, Api api, NoOptions apiOptions, GoogleApi.Settings googleApiSettings) {
        super(context, api, apiOptions, googleApiSettings);
    }
}
