/*
 * A Callable for CrashController.Worker.submit: call writes one error-level log line with the
 * crash time and the thread's name, attaches the throwable's stack trace, and returns null. The
 * controller and settings are held but not read by call.
 */
package crash;

import android.util.Log;

import java.util.concurrent.Callable;

import settings.CrashSettings;

/**
 * Records one uncaught exception: its time, thread and throwable, under the given settings.
 */
public final class CrashHandlingTask implements Callable<Void> {
    public final CrashController controller;
    public final long timeMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final CrashSettings settings;

    public CrashHandlingTask(CrashController controller, long timeMillis, Throwable throwable, Thread thread, CrashSettings settings) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public final Void call() {
        // The time is printed as a plain millisecond count, not formatted. The thread must be
        // non-null, since its name is read here.
        Log.e("FirebaseCrashlytics", "Fatal exception at " + timeMillis + " on thread " + thread.getName(), throwable);
        return null;
    }
}
