/*
 * Continuation that ignores its task. A continueWith chain using it completes with null even when
 * the source task failed.
 */
package app.location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NullContinuation implements Continuation {
    public static final NullContinuation INSTANCE = new NullContinuation();

    @Override
    public final Object then(Task task) {
        return null;
    }
}
