package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits for crash-handling work.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    /**
     * Waits up to four seconds for the task's result.
     */
    public static Object awaitResult(Task task) throws ExecutionException, InterruptedException, TimeoutException {
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}
