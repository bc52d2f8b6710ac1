package support;

import android.os.Looper;

/**
 * Tells whether the caller runs on the main thread.
 */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static boolean isMainThread() {
        // myLooper is null on a thread without a looper, which gives false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
