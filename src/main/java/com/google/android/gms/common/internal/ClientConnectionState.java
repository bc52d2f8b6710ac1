package com.google.android.gms.common.internal;

/**
 * Tells whether the client behind it is connected.
 */
public interface ClientConnectionState {
    boolean isConnected();
}
