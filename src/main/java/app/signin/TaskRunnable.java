package app.signin;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs execute and routes any Exception it throws into fail, so a throwing task completes its
 * pending Task instead of propagating the exception.
 */
public abstract class TaskRunnable implements Runnable {
    private final TaskCompletionSource completionSource;

    /**
     * Subclasses will override this method with the code they want to run.
     */
    public abstract void execute();

    /**
     * Fails the runnable's pending Task.
     * Subclasses may override this if they need to do something special with the exception.
     * @param e the Exception
     */
    public void fail(Exception e) {
        TaskCompletionSource source = this.completionSource;
        // Without a source the failure is dropped silently; trySetException is a no-op if the task
        // already finished.
        if (source != null) {
            source.trySetException(e);
        }
    }
    public final TaskCompletionSource getCompletionSource() {
        return this.completionSource;
    }
    /**
     * This creates a new TaskRunnable and attaches the passed TaskCompletionSource
     * to the pending task.
     * @param completionSource source to control the completion of the passed Task
     */
    public TaskRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }
    /**
     * This creates a new TaskRunnable without a TaskCompletionSource.
     */
    public TaskRunnable() {
        this.completionSource = null;
    }

    @Override
    public final void run() {
        try {
            this.execute();
        } catch (Exception e) {
            this.fail(e);
        }
    }
}
