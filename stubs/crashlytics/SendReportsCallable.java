/*
 * Stand-in for the Crashlytics report-sending callable (firebase-crashlytics is not served) that
 * j3.l_2's send-reports continuation hands to the controller's background worker.
 */
package crashlytics;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Mode a with its owner b and the user's send decision c. Crashlytics is not rebuilt: no crash
 * reports are kept, so there is nothing to send or delete and the task completes at once.
 */
public final class SendReportsCallable implements Callable {

    public final int a;
    public final Object b;
    public final Object c;

    public SendReportsCallable(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object call() {
        return Tasks.forResult(null);
    }
}
