/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). The served 17.4.0
 * brings the measurement runtime, which uploads to Google's hosts and whose internals the first
 * commit already carries in R8 form (app.measurement, app.client); here events are only logged.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** Standard event names used by the app. */
    public static final class Event {
        public static final String SELECT_ITEM = "select_item";

        private Event() {
        }
    }

    /** Standard parameter names used by the app. */
    public static final class Param {
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }
}
