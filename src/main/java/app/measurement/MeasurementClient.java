/*
 * Runs trigger URI registrations one at a time: URIs wait in pendingTriggers, and
 * continueTriggerRegistration takes the next one, sets registrationPending and hands the URI to
 * registrar. The returned future's listener is a TaskRunnable carrying a TriggerCallback for that
 * URI, run through scheduler::post. This class never clears registrationPending, so the next URI
 * starts only after the result handler resets it and calls continueTriggerRegistration again.
 * Registration timestamps persist through TriggerPreferences as "id:timestamp" text.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Function;

import triggers.TriggerCallback;

/**
 * Registers queued trigger URIs one at a time on the measurement worker; each registration's
 * future reports back through a TriggerCallback (TaskRunnable kind 1), which then continues with
 * the next URI.
 */
public final class MeasurementClient {
    public final TaskScheduler scheduler;
    public final AppLogger logger;
    public final MeasurementConfig config = new MeasurementConfig();
    public final TriggerPreferences preferences;
    public final Deque<TriggerUri> pendingTriggers = new ArrayDeque<>();
    public final Function<TriggerUri, ListenableFuture<?>> registrar;
    /**
     * While true, continueTriggerRegistration returns at once, which keeps at most one
     * registration in flight.
     */
    public boolean registrationPending;
    public int registrationStatus;

    public MeasurementClient(TaskScheduler scheduler, AppLogger logger, SharedPreferences preferences,
            Function<TriggerUri, ListenableFuture<?>> registrar) {
        this.scheduler = scheduler;
        this.logger = logger;
        this.preferences = new TriggerPreferences(preferences);
        this.registrar = registrar;
    }

    public final void checkOnWorkerThread() {
        scheduler.checkOnWorkerThread();
    }

    public final MeasurementConfig getConfig() {
        return config;
    }

    public final TriggerPreferences getPreferences() {
        return preferences;
    }

    public final AppLogger getLogger() {
        return logger;
    }

    /** Starts the next queued registration unless one is still running. */
    public final void continueTriggerRegistration() {
        if (registrationPending) {
            return;
        }
        // poll returns null on an empty queue, so with nothing queued the call ends and the flag
        // stays false.
        TriggerUri next = pendingTriggers.poll();
        if (next == null) {
            return;
        }
        registrationPending = true;
        ListenableFuture<?> future = registrar.apply(next);
        // Because the listener runs through scheduler::post, the callback is handed to the
        // scheduler rather than run on the thread that completed the future.
        future.addListener(new TaskRunnable(1, new TriggerCallback(this, next), future), scheduler::post);
    }

    /**
     * Registration timestamps by trigger id, kept in preferences as "id:timestamp" pairs.
     */
    public static final class TriggerPreferences {
        private static final String KEY = "trigger_uri_timestamps";
        private final SharedPreferences preferences;

        TriggerPreferences(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * For example, "3:1000,7:2000" gives {3→1000, 7→2000}. An empty stored string splits into
         * one empty piece with no colon, so it is skipped, as is a piece starting with ':';
         * non-numeric parts throw NumberFormatException.
         */
        public final SparseArray<Long> getTriggerUris() {
            SparseArray<Long> triggerUris = new SparseArray<>();
            String stored = preferences.getString(KEY, "");
            for (String pair : stored.split(",")) {
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    triggerUris.put(Integer.parseInt(pair.substring(0, colon)), Long.parseLong(pair.substring(colon + 1)));
                }
            }
            return triggerUris;
        }

        /**
         * Writes the pairs in SparseArray key order, in the form getTriggerUris reads; an empty
         * array stores "", which reads back as empty.
         */
        public final void setTriggerUris(SparseArray<Long> triggerUris) {
            StringBuilder stored = new StringBuilder();
            for (int index = 0; index < triggerUris.size(); index++) {
                if (index > 0) {
                    stored.append(',');
                }
                stored.append(triggerUris.keyAt(index)).append(':').append(triggerUris.valueAt(index));
            }
            preferences.edit().putString(KEY, stored.toString()).apply();
        }
    }
}
