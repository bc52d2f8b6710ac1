package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles uncaught exceptions on its own worker thread.
 */
public final class CrashController {
    public final Worker worker = new Worker();

    /**
     * Runs submitted work one at a time and hands back its Task.
     */
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public final Task submit(Callable callable) {
            return Tasks.call(executor, callable);
        }
    }
}
