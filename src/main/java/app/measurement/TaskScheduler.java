/*
 * Serializes measurement work onto a single daemon thread and records that thread so other code
 * can assert it is running there.
 */
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs measurement work on one worker thread and checks that callers are on it.
 */
public final class TaskScheduler {
    /**
     * Volatile so a check on any thread sees the factory's assignment.
     */
    private volatile Thread worker;
    /**
     * The factory runs only when the executor first needs a thread, so before the first post
     * worker is null and every check throws.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    public final void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
