package com.google.android.gms.common.internal;

/**
 * Tells whether the client behind it is connected.
 */
public interface G_2 {
    boolean isConnected();
}
