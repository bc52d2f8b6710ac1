/*
 * Stand-in for the Crashlytics controller (firebase-crashlytics is not served) that
 * callbacks.MergedCallback's send-reports continuation reaches.
 */
package crashlytics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Holds the controller's background worker.
 */
public final class CrashlyticsController {

    public final Worker backgroundWorker;

    public CrashlyticsController(Executor executor) {
        this.backgroundWorker = new Worker(executor);
    }

    /**
     * Runs the controller's work on its executor.
     */
    public static final class Worker {

        private final Executor executor;

        Worker(Executor executor) {
            this.executor = executor;
        }

        /** Runs callable, which makes a task, on the executor; completes when that task does. */
        public Task submitTask(Callable callable) {
            // Unlike Crashlytics' worker, this is not chained after earlier submissions; run order
            // is the executor's.
            return Tasks.call(executor, callable).continueWithTask(executor, new Continuation<Object, Task<Object>>() {
                @Override
                public Task<Object> then(Task<Object> task) {
                    return (Task<Object>) task.getResult();
                }
            });
        }
    }
}
