/*
 * Builds the location API descriptors once, when the class loads, and exposes them as static
 * constants.
 */
package app.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.zzaf;
import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.internal.location.zzz;

import client.ClientBuilder;

public abstract class LocationServices {

    public static final Api.ClientKey clientKey;
    public static final Api API;
    public static final zzz locationApi;
    public static final zzbm secondaryLocationApi;

    static {
        // The key is created first because the Api constructor receives it. The same object stays
        // in clientKey.
        clientKey = new Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(7);
        API = new Api("LocationServices.API", clientBuilder, clientKey);
        locationApi = new zzz();
        new zzaf();
        secondaryLocationApi = new zzbm();
    }
}
