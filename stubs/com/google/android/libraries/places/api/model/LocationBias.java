/*
 * Stand-in for the Places SDK location bias (com.google.android.libraries.places:places is not
 * served).
 */
package com.google.android.libraries.places.api.model;

/**
 * An area that search results are biased toward.
 */
public interface LocationBias {
}
