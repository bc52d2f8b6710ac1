package com.google.android.gms.common.internal;

import android.os.Bundle;

/**
 * Connection callbacks: a is told the connection is up (with its hint), b that it was suspended.
 */
public interface f_2 {
    void a(Bundle connectionHint);

    void b(int cause);
}
