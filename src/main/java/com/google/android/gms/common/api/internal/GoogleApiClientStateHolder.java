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
 * Holds a GoogleApiClient's current state with what a new state is built from: the lock and its
 * condition, context, availability, the clients, settings, the APIs, the client builder, and the
 * client's shared part (core). It starts disconnected.
 */
public final class GoogleApiClientStateHolder {
    public final Lock lock;
    public final Condition condition;
    public final Context context;
    public final GoogleApiAvailabilityLight availability;
    public final Map<Api.AnyClientKey, Api.Client> clients;
    public final ClientSettings settings;
    public final Map<Api, Boolean> apis;
    public final Api.AbstractClientBuilder builder;
    public volatile GoogleApiClientState currentState;
    public final GoogleApiClientCore core;

    public GoogleApiClientStateHolder(GoogleApiClientCore core, Context context, Lock lock, GoogleApiAvailabilityLight availability, Map<Api.AnyClientKey, Api.Client> clients, ClientSettings settings, Map<Api, Boolean> apis, Api.AbstractClientBuilder builder) {
        this.core = core;
        this.context = context;
        this.lock = lock;
        this.condition = lock.newCondition();
        this.availability = availability;
        this.clients = clients;
        this.settings = settings;
        this.apis = apis;
        this.builder = builder;
        this.currentState = new HolderAdapter(this);
        core.state = this;
    }
}
