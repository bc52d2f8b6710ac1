/*
 * Stand-in for the R8-merged Play services class F_2 in its BitmapDescriptor role: an image held
 * by its object wrapper.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * An image reference carried as an object wrapper.
 */
public final class F_2 {
    public final IObjectWrapper a;

    public F_2(IObjectWrapper a) {
        this.a = a;
    }
}
