/*
 * Wraps one target object and serves several client interfaces by casting that target to whatever
 * each method needs. begin, connect and enqueue cast it to GoogleApiClientStateHolder, and
 * isConnected casts it to GoogleApiClientCore. The no-argument constructor makes the target a
 * weak-keyed set, and get hands the target back as it is. The connection callbacks are empty,
 * disconnect always returns true and execute always throws IllegalStateException. Two static
 * helpers pass their arguments to s0_2 checks and then build a listener holder or key.
 */
package app.signin;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectingState;
import com.google.android.gms.common.api.internal.GoogleApiClientCore;
import com.google.android.gms.common.api.internal.GoogleApiClientState;
import com.google.android.gms.common.api.internal.GoogleApiClientStateHolder;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.common.internal.ClientConnectionState;

import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class HolderAdapter implements ClientListener, GoogleApiClientState, ClientConnectionState, com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks, javax.inject.Provider {
    public final Object target;

    public HolderAdapter(Object object) {
        this.target = object;
    }

    public HolderAdapter() {
        // The set is backed by a WeakHashMap, so members disappear once nothing else holds them
        // strongly.
        this.target = Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * Passes the listener, looper and type string, each with its message, to s0_2.l, then builds a
     * holder bound to that looper through ListenerHolders.createListenerHolder.
     */
    public static ListenerHolder newLooperListenerHolder(Looper looper, Object obj, String str) {
        s0_2.l(obj, "Listener must not be null");
        s0_2.l(looper, "Looper must not be null");
        s0_2.l(str, "Listener type must not be null");
        return ListenerHolders.createListenerHolder(obj, looper, str);
    
    }

    /**
     * Passes the listener to s0_2.l and the type string to s0_2.i, then builds a key through
     * ListenerHolders.createListenerKey.
     */
    public static ListenerHolder.ListenerKey newListenerHolder(Object obj, String str) {
        s0_2.l(obj, "Listener must not be null");
        s0_2.i("Listener type must not be empty", str);
        return ListenerHolders.createListenerKey(obj, str);
    
    }

    /**
     * Returns the target itself, so an instance made with the no-argument constructor hands out
     * its live weak set.
     */
    @Override
    public final Object get() {
        return this.target;
    }

    @Override
    public final void onConnected(Bundle bundle) {
    
    }

    @Override
    public final void onConnectionSuspended(int i) {
    
    }

    @Override
    public final void begin() {
        // Disconnects every client in the map, then clears the set held by core so nothing stale is
        // left behind.
        GoogleApiClientStateHolder clientImpl = (GoogleApiClientStateHolder)this.target;
        Iterator it = clientImpl.clients.values().iterator();
        while (it.hasNext()) {
            ((Api.Client)it.next()).disconnect();
        
        }
        // grantedScopes is given the immutable Collections.emptySet(); the previous set object is
        // left unmodified.
        clientImpl.core.grantedScopes = Collections.emptySet();
    
    }

    @Override
    public final void connect() {
        GoogleApiClientStateHolder clientImpl = (GoogleApiClientStateHolder)this.target;
        // The lock is taken before the try block, and both the normal path and the catch release
        // it. A throw from the ConnectingState constructor or from begin therefore still unlocks
        // before being rethrown.
        clientImpl.lock.lock();
        try {
            // The state swap, start and signalAll all run under the lock so waiters on condition wake only
            // after the new state is in place.
            clientImpl.currentState = new ConnectingState(clientImpl, clientImpl.settings, clientImpl.apis, clientImpl.availability, clientImpl.builder, clientImpl.lock, clientImpl.context);
            // begin runs only after the new ConnectingState has been stored in currentState.
            clientImpl.currentState.begin();
            clientImpl.condition.signalAll();
            clientImpl.lock.unlock();
        } catch (Throwable th) {
            clientImpl.lock.unlock();
            throw th;
        }
    }

    @Override
    public final BaseImplementation.ApiMethodImpl enqueue(BaseImplementation.ApiMethodImpl call) {
        GoogleApiClientStateHolder clientImpl = (GoogleApiClientStateHolder)this.target;
        // The call is stored in core.queuedCalls and returned unchanged without being run.
        clientImpl.core.queuedCalls.add(call);
        return call;
    }

    @Override
    public final boolean disconnect() {
        // Reports true without doing any work.
        return true;
    }

    @Override
    public final BaseImplementation.ApiMethodImpl execute(BaseImplementation.ApiMethodImpl call) {
        // Throws for every call passed in.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final boolean isConnected() {
        // Casts the target to GoogleApiClientCore, not GoogleApiClientStateHolder as begin,
        // connect and enqueue do. An instance must therefore wrap an object of whichever type the
        // methods actually called expect, or a ClassCastException follows.
        return ((GoogleApiClientCore)this.target).isConnected();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, Api api, boolean z) {
    }
}
