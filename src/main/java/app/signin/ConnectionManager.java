package app.signin;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connection to a named remote service: the tasks queued until it is bound and the task sources
 * still waiting for its answers.
 */
public final class ConnectionManager {
    public final String name;
    public final ServiceLogger logger;
    /**
     * Tasks wait here while service is null.
     */
    public final ArrayList<TaskRunnable> queuedTasks = new ArrayList<>();
    public final Set<TaskCompletionSource> pending = new HashSet<>();
    public final Object lock = new Object();
    /**
     * How many connect tasks have run.
     */
    public final AtomicInteger attempts = new AtomicInteger();
    /**
     * The bound service; null until a binding delivers it.
     */
    public ServiceInterface service;
    /**
     * The listener told when the service's binder dies; none unless a caller sets one.
     */
    public WeakReference<Object> binderRef = new WeakReference<>(null);

    public ConnectionManager(String name) {
        this.name = name;
        this.logger = new ServiceLogger(name);
    }

    /**
     * Runs the task when the service is bound; until then it waits in the queue.
     */
    public static void b(ConnectionManager manager, TaskRunnable task) {
        // With no bound service the task is queued instead of run.
        if (manager.service == null) {
            manager.logger.b("Waiting to bind to the service.");
            manager.queuedTasks.add(task);
            return;
        }
        // Runs at once, on the caller's thread.
        task.run();
    }

    /**
     * Fails every waiting source because the service is gone, then forgets them. Callers hold
     * lock.
     */
    public void d() {
        for (TaskCompletionSource source : pending) {
            // trySetException does nothing to a source that has already completed, so each source
            // fails at most once.
            source.trySetException(new RemoteException(String.valueOf(name).concat(" : Binder has died.")));
        }
        // Cleared after the loop, because removing from a HashSet while iterating over it throws
        // ConcurrentModificationException.
        pending.clear();
    }
}
