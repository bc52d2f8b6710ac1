package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import app.signin.HolderAdapter;

/**
 * Holds a GoogleApiClient's current state (p) with what a new state is built from: lock a and its
 * condition b, context c, availability d, the clients f, settings h, the APIs n, the client builder
 * o, and the client's shared part r. It starts disconnected.
 */
public final class GoogleApiClientStateHolder {
    public final Lock a;
    public final Condition b;
    public final Context c;
    public final GoogleApiAvailabilityLight d;
    public final Map<Api.AnyClientKey, Api.Client> f;
    public final ClientSettings h;
    public final Map<Api, Boolean> n;
    public final Api.AbstractClientBuilder o;
    public volatile GoogleApiClientState p;
    public final GoogleApiClientCore r;

    public GoogleApiClientStateHolder(GoogleApiClientCore r, Context c, Lock a, GoogleApiAvailabilityLight d, Map<Api.AnyClientKey, Api.Client> f, ClientSettings h, Map<Api, Boolean> n, Api.AbstractClientBuilder o) {
        this.r = r;
        this.c = c;
        this.a = a;
        this.b = a.newCondition();
        this.d = d;
        this.f = f;
        this.h = h;
        this.n = n;
        this.o = o;
        this.p = new HolderAdapter(this);
        r.state = this;
    }
}
