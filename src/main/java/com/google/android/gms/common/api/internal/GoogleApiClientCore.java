package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

/**
 * A GoogleApiClient's shared part: the calls queued until it connects, the scopes it was
 * granted, and its state holder, whose clients decide whether it is connected.
 */
public final class GoogleApiClientCore {
    /**
     * Calls are kept in the order they arrived.
     */
    public final Queue<BaseImplementation.ApiMethodImpl> queuedCalls = new LinkedList<>();
    public Set<Scope> grantedScopes = Collections.emptySet();
    public GoogleApiClientStateHolder state;

    public final boolean isConnected() {
        // A missing holder or an empty client map counts as not connected, so an API with no
        // clients never reports connected.
        if (state == null || state.clients.isEmpty()) {
            return false;
        }
        // Every client must be connected, and a single one that is not makes the result false.
        for (Object client : state.clients.values()) {
            if (!((com.google.android.gms.common.api.Api.Client) client).isConnected()) {
                return false;
            }
        }
        return true;
    }
}
