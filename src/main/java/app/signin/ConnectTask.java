/*
 * Queued step that registers a completion source with a ConnectionManager and hands the next task
 * to ConnectionManager.b. All of this runs while holding the manager's lock.
 */
package app.signin;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends TaskRunnable {
    public final ConnectionManager owner;
    public final TaskCompletionSource source;
    public final TaskRunnable nextTask;

    /**
     * taskCompletionSource goes to the superclass and is the one failed on error; completionSource
     * is the one tracked in the manager's pending set.
     */
    public ConnectTask(ConnectionManager owner, TaskCompletionSource taskCompletionSource, TaskCompletionSource completionSource, TaskRunnable nextTask) {
        super(taskCompletionSource);
        this.owner = owner;
        this.source = completionSource;
        this.nextTask = nextTask;
    }

    public final void execute() {
        synchronized (this.owner.lock) {
            ConnectionManager connectionManager = this.owner;
            TaskCompletionSource taskCompletionSource = this.source;
            // The source stays in pending until its Task completes, when the attached type-0
            // listener removes it under the same lock.
            connectionManager.pending.add(taskCompletionSource);
            taskCompletionSource.getTask().addOnCompleteListener(new TaskCompleteListener(connectionManager, taskCompletionSource));
            // getAndIncrement returns the old count, so the first run (count 0) skips this log
            // line and every later run writes it.
            if (this.owner.attempts.getAndIncrement() > 0) {
                this.owner.logger.b("Already connected to the service.");
            }
            ConnectionManager.b(this.owner, this.nextTask);
        }
    }
}
