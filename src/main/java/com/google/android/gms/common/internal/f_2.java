package com.google.android.gms.common.internal;

import android.os.Bundle;

/**
 * Connection callbacks: onConnected is told the connection is up (with its hint),
 * onConnectionSuspended that it was suspended.
 */
public interface f_2 {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
