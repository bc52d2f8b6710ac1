/*
 * Stand-in for the Crashlytics report-sending callable (firebase-crashlytics is not served) that
 * callbacks.MergedCallback's send-reports continuation hands to the controller's background
 * worker.
 */
package crashlytics;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * A mode with its owner and the user's send decision. Crashlytics is not rebuilt: no crash
 * reports are kept, so there is nothing to send or delete and the task completes at once.
 */
public final class SendReportsCallable implements Callable {

    public final int mode;
    public final Object owner;
    public final Object sendReports;

    public SendReportsCallable(int mode, Object owner, Object sendReports) {
        this.mode = mode;
        this.owner = owner;
        this.sendReports = sendReports;
    }

    @Override
    public Object call() {
        return Tasks.forResult(null);
    }
}
