/*
 * Handles the remote service's binder dying. It logs the death and passes the current binderRef
 * value to A0.ParamsBuilder.q. It then fails every queued task, empties the queue and calls the
 * manager's d() while holding its lock.
 */
package app.signin;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathListener implements IBinder.DeathRecipient {
    public final ConnectionManager owner;

    public BinderDeathListener(ConnectionManager owner) {
        this.owner = owner;
    }

    public final void binderDied() {
        ConnectionManager connectionManager = this.owner;
        connectionManager.logger.b("reportBinderDeath");
        A0.ParamsBuilder.q(connectionManager.binderRef.get());
        connectionManager.logger.b("%s : Binder has died.", connectionManager.name);
        // Each queued task fails with a RemoteException reading the manager's name plus " : Binder
        // has died." before the queue is cleared, so no queued caller's Task is left waiting.
        for (TaskRunnable taskRunnable : (ArrayList<TaskRunnable>) connectionManager.queuedTasks) {
            taskRunnable.fail(new RemoteException(String.valueOf(connectionManager.name).concat(" : Binder has died.")));
        }
        connectionManager.queuedTasks.clear();
        synchronized (connectionManager.lock) {
            connectionManager.d();
        }
    }
}
