/*
 * Stand-in for the Places SDK autocomplete widget mode (com.google.android.libraries.places:places
 * is not served).
 */
package com.google.android.libraries.places.widget.model;

/**
 * How the autocomplete screen is shown.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
