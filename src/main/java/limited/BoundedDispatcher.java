package limited;

import app.measurement.TaskRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs its tasks on another dispatcher with at most parallelism workers at a time; each worker is
 * a TaskRunnable of the default kind, which drains the queue through pollTask().
 */
public final class BoundedDispatcher extends CoroutineDispatcher {
    /**
     * The name string must match the volatile field, or newUpdater throws when the class loads.
     */
    public static final AtomicIntegerFieldUpdater<BoundedDispatcher> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "workers");

    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    private volatile int workers;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public BoundedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        // Without a free slot, the task waits in the queue for a running worker to poll it.
        if (tryAllocateWorker()) {
            Runnable task = pollTask();
            // Another worker may have drained the queue first; pollTask has then already freed the
            // slot.
            if (task != null) {
                dispatcher.dispatch(this, new TaskRunnable(task, this, 11));
            }
        }
    }

    /** The next queued task, or null when the queue is empty and the caller's worker slot is freed. */
    public Runnable pollTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            runningWorkers.decrementAndGet(this);
            // A task queued after the poll but before the release would have no worker.
            if (queue.isEmpty() || !tryAllocateWorker()) {
                return null;
            }
        }
    }

    private boolean tryAllocateWorker() {
        while (true) {
            int running = workers;
            // With a parallelism of 0 or below, no worker is ever granted.
            if (running >= parallelism) {
                return false;
            }
            // Another thread changed the count, so it is read again and retried.
            if (runningWorkers.compareAndSet(this, running, running + 1)) {
                return true;
            }
        }
    }
}
