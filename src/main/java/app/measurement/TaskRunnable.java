/*
 * Runs one of several unrelated jobs chosen by taskType, and each job casts target and payload to
 * the types it expects. The jobs cover measurement service startup, handling of a finished
 * trigger-URI registration future, auth and download callbacks, progress updates, activity actions
 * and startup error reporting. Any type not listed runs a worker loop that drains a bounded
 * coroutine dispatcher queue. If target or payload does not match the job for its taskType, run()
 * fails with a ClassCastException. toString adds detail only for the trigger job.
 */
package app.measurement;

import in.nortavia.R;

import android.app.ProgressDialog;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import callbacks.MergedCallback;
import download.DownloadRequest;
import com.google.common.util.concurrent.Futures;

import in.nortavia.activity.ConfirmOrderActivity;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.SplashScreenActivity;
import in.nortavia.util.DispatchListener;

import limited.BoundedDispatcher;
import in.nortavia.activity.BaseActivity;
import app.listeners.ClickDispatcher;
import app.listeners.ProgressUpdateTask;
import response.ResponseData;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.MoreObjects;
import java.util.Objects;
import triggers.TriggerCallback;
import in.nortavia.util.AppUtils;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class TaskRunnable implements Runnable {
    // Selects which job run() performs.
    public final int taskType;
    /**
     * Not final, because the default job replaces it with each next task it polls from the queue.
     */
    public Object payload;
    public final Object target;

    public TaskRunnable(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    /**
     * This is the same as the other constructor with the arguments in a different order.
     */
    public TaskRunnable(Object payload, Object target, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        int taskType = this.taskType;
        String hash = null;
        switch (taskType) {
            // Builds the service's components on its worker thread in a fixed order: store, host
            // settings, state, processor, session, planner and connector. Each of the first five
            // is assigned to the service only after its initialize() call returns.
            case 0: {
                MeasurementService service = (MeasurementService) target;
                service.getScheduler().checkOnWorkerThread();
                service.monitor = new ServiceMonitor(service);
                ServiceStore store = new ServiceStore(service);
                store.initialize();
                service.store = store;
                ServiceSettings settings = service.getSettings();
                ServiceHost host = service.host;
                com.google.android.gms.common.api.internal.s0_2.m(host);
                settings.host = host;
                ServiceState state = new ServiceState(service);
                state.initialize();
                service.state = state;
                ServiceProcessor processor = new ServiceProcessor(service);
                processor.initialize();
                service.processor = processor;
                ServiceSession session = new ServiceSession(service);
                session.initialize();
                service.session = session;
                UploadPlanner planner = new UploadPlanner(service);
                planner.initialize();
                service.planner = planner;
                service.connector = new ServiceConnector(service);
                // A mismatch is only logged; startup still marks the service initialized and
                // continues.
                if (service.registeredComponents != service.initializedComponents) {
                    AppLogger logger = service.getLogger();
                    Integer registered = service.registeredComponents;
                    Integer initialized = service.initializedComponents;
                    logger.error.log("Not all upload components initialized", registered, initialized);
                }
                service.initialized = true;
                service.getScheduler().checkOnWorkerThread();
                // This reads back the store assigned above, so it must stay after that assignment
                // and after initialized is set.
                ServiceStore startedStore = service.store;
                MeasurementService.ensureInitialized(startedStore);
                startedStore.prepare();
                // The first-run time is written only while the stored value is still zero, so a
                // later startup keeps the earlier time.
                if (service.state.firstRunTime.get() == 0L) {
                    LongPreference firstRunTime = service.state.firstRunTime;
                    ((DefaultClock) service.getClock()).getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // This runs only after the store is prepared and a first-run time exists.
                service.afterStartup();
                return;
            }
            // Handles a finished trigger-URI registration. A failed future goes to the callback's
            // onFailure, with an ExecutionException unwrapped to its cause, and a successful
            // future updates the client's registration state.
            case 1: {
                Object future = this.payload;
                try {
                    // Never throws; left from the decompiled form (getDone itself declares the
                    // checked ExecutionException caught below).
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // Futures.getDone requires a completed future; one that is unfinished or
                    // cancelled throws a RuntimeException, which also reaches onFailure.
                    Futures.getDone((Future) future);
                } catch (ExecutionException e) {
                    ((TriggerCallback) target).onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    ((TriggerCallback) target).onFailure(e);
                    return;
                }
                TriggerCallback callback = (TriggerCallback) target;
                ((MeasurementClient) callback.client).checkOnWorkerThread();
                // With the flag on, the URI's id and timestamp are saved into the stored trigger
                // map and the status is set to 1 before registration continues. With the flag off,
                // only the pending mark is cleared before continuing.
                if (((MeasurementClient) callback.client).getConfig().isFlagEnabled(null, FlagRegistry.triggerUriFlag)) {
                    SparseArray triggerUris = ((MeasurementClient) callback.client).getPreferences().getTriggerUris();
                    TriggerUri triggerUri = (TriggerUri) callback.triggerUri;
                    // SparseArray.put replaces any earlier entry for the same id, so each id keeps
                    // only its latest timestamp.
                    triggerUris.put(triggerUri.id, triggerUri.timestamp);
                    ((MeasurementClient) callback.client).getPreferences().setTriggerUris(triggerUris);
                    MeasurementClient client = (MeasurementClient) callback.client;
                    client.registrationPending = false;
                    client.registrationStatus = 1;
                    client.getLogger().verbose.log("Successfully registered trigger URI", ((TriggerUri) callback.triggerUri).uri);
                    ((MeasurementClient) callback.client).continueTriggerRegistration();
                } else {
                    MeasurementClient client = (MeasurementClient) callback.client;
                    client.registrationPending = false;
                    client.continueTriggerRegistration();
                    ((MeasurementClient) callback.client).getLogger().verbose.log("registerTriggerAsync ran. uri", ((TriggerUri) callback.triggerUri).uri);
                }
                return;
            }
            // Forwards the FirebaseException held in target to the verification callbacks held in
            // payload.
            case 2:
                ((OnVerificationStateChangedCallbacks) this.payload).onVerificationFailed((FirebaseException) target);
                return;
            case 3: {
                Iterator it = ((FirebaseAuth) this.payload).internalIdTokenListeners.iterator();
                if (it.hasNext()) {
                    Objects.requireNonNull(it.next());
                    throw null;
                }
                Iterator it2 = ((FirebaseAuth) this.payload).idTokenListeners.iterator();
                if (it2.hasNext()) {
                    Objects.requireNonNull(it2.next());
                    throw null;
                }
                return;
            }
            // Hands the ResponseData payload to deliver for that DownloadRequest.
            case 4:
                DownloadRequest.deliver((DownloadRequest) target, (ResponseData) this.payload);
                return;
            // Casts the callback's b to ProgressDialog, switches it to determinate mode and shows
            // the Integer payload as its progress; a null payload fails when unboxed.
            case 5: {
                MergedCallback downloadCallback = (MergedCallback) target;
                ((ProgressDialog) downloadCallback.b).setIndeterminate(false);
                ((ProgressDialog) downloadCallback.b).setProgress((Integer) this.payload);
                return;
            }
            // Submits the payload string with "GET_REPORT_STATUS" only when the activity is not
            // already loading; otherwise it does nothing.
            case 6:
                if (!((ConfirmOrderActivity) target).isLoading) {
                    ((ConfirmOrderActivity) target).submitPayment("GET_REPORT_STATUS", (String) this.payload);
                    return;
                }
                return;
            // Parses the payload as a query string and logs its utm_source, utm_medium and
            // utm_campaign values as both campaign_details and app_open events. It then records
            // checkedInstallReferrer in the activity's preferences.
            case 7:
                try {
                    HashMap query = MainActivity.splitQuery((String) this.payload);
                    // String.valueOf turns a missing key into the text "null", so the event still
                    // carries all three parameters.
                    String source = String.valueOf(query.get("utm_source"));
                    String campaign = String.valueOf(query.get("utm_campaign"));
                    String medium = String.valueOf(query.get("utm_medium"));
                    Bundle bundle = new Bundle();
                    bundle.putString("source", source);
                    bundle.putString("medium", medium);
                    bundle.putString("campaign", campaign);
                    MainActivity.getAnalytics((MainActivity) target).logEvent("campaign_details", bundle);
                    MainActivity.getAnalytics((MainActivity) target).logEvent("app_open", bundle);
                    ((MainActivity) target).getPreferences(0).edit().putBoolean("checkedInstallReferrer", true).commit();
                    return;
                } catch (Exception e) {
                    // The commit is the last step, so any failure, including a parse error, leaves
                    // checkedInstallReferrer unset and the parse can run again.
                    e.printStackTrace();
                    return;
                }
            // Reports the startup exception together with the app's signing-certificate hashes,
            // then shows a Snackbar on the splash root view with a retry action.
            case 8: {
                ProgressUpdateTask progressUpdateTask = (ProgressUpdateTask) target;
                Object owner = progressUpdateTask.owner;
                try {
                    String hashes = "";
                    // Each signature appends "###" and its hash, so two signatures give
                    // "###h1###h2". Any failure leaves hash null, which appears as "null" in the
                    // report.
                    for (Signature signature : ((SplashScreenActivity) owner).getPackageManager().getPackageInfo(((SplashScreenActivity) owner).getPackageName(), 64).signatures) {
                        hashes = hashes + "###" + AppUtils.hash(signature.toByteArray());
                    }
                    hash = hashes;
                } catch (Exception e) {
                }
                // Example: an exception whose message and localized message are both "x" with
                // failed hashing reports "x Localised message:xHash:null".
                AppUtils.reportError((SplashScreenActivity) progressUpdateTask.owner, ((Exception) this.payload).getMessage() + " Localised message:" + ((Exception) this.payload).getLocalizedMessage() + "Hash:" + hash);
                String string = ((SplashScreenActivity) progressUpdateTask.owner).activity.getResources().getString(R.string.msg_startup_error);
                SplashScreenActivity splash = (SplashScreenActivity) progressUpdateTask.owner;
                BaseActivity activity = splash.activity;
                View view = splash.findViewById(R.id.splash_root);
                // The retry action goes through a DispatchListener wrapping a ClickDispatcher that
                // holds this runnable.
                ClickDispatcher dispatcher = new ClickDispatcher(this, 21);
                Snackbar messageBar = Snackbar.make(view, string, -2);
                int color = activity.getResources().getColor(R.color.snackbar_background);
                messageBar.getView().setBackgroundColor(color);
                messageBar.setActionTextColor(activity.getResources().getColor(R.color.snackbar_action));
                messageBar.setAction(activity.getResources().getString(R.string.retry), new DispatchListener(dispatcher, 1));
                messageBar.show();
                return;
            }
            // Does the same as type 5.
            case 9: {
                MergedCallback downloadCallback = (MergedCallback) target;
                ((ProgressDialog) downloadCallback.b).setIndeterminate(false);
                ((ProgressDialog) downloadCallback.b).setProgress((Integer) this.payload);
                return;
            }
            // Re-enables the View held in payload.
            case 10:
                ((View) this.payload).setEnabled(true);
                return;
            default: {
                // Runs queued tasks, handing back to the dispatcher after 16 of them.
                BoundedDispatcher queue;
                CoroutineDispatcher dispatcher;
                int runCount = 0;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        // A throwing task is passed to AppUtils.handleException with an empty
                        // coroutine context, and the loop keeps draining the queue.
                        AppUtils.handleException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    queue = (BoundedDispatcher) target;
                    AtomicIntegerFieldUpdater runningWorkers = BoundedDispatcher.runningWorkers;
                    Runnable next = queue.pollTask();
                    // An empty queue ends this worker without re-dispatching.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    // Example: after the 16th task runs, a 17th is polled, and the worker yields
                    // only if the dispatcher reports that dispatch is needed. If it does not, the
                    // loop runs inline, and from then on every further task repeats that check.
                    if (++runCount < 16) {
                        continue;
                    }
                    dispatcher = queue.dispatcher;
                    if (dispatcher.isDispatchNeeded(queue)) {
                        break;
                    }
                }
                // Re-dispatches this same runnable, whose payload already holds the task just
                // polled, so that task runs first on the next turn.
                dispatcher.dispatch(queue, this);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.taskType) {
            case 1: {
                // Type 1 prints the trigger callback through Guava's toStringHelper; every other
                // type uses Object's default form.
                MoreObjects.ToStringHelper builder = MoreObjects.toStringHelper(this);
                TriggerCallback callback = (TriggerCallback) this.target;
                builder.addValue(callback);
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }
}
