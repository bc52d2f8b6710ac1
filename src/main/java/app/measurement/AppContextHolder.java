/*
 * Takes the application-level Context from the supplied Context and stores it, passing each of the
 * two contexts to s0_2.m first.
 */
package app.measurement;

import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        com.google.android.gms.common.api.internal.s0_2.m(context);
        Context appContext = context.getApplicationContext();
        com.google.android.gms.common.api.internal.s0_2.m(appContext);
        this.appContext = appContext;
    }
}
