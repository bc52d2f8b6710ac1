/*
 * Runs one job for the home activity, whatever the kind. It connects to the install referrer
 * service through the given client. Once setup reports OK, it reads the referrer string and posts
 * a TaskRunnable of kind 7 with that string to the UI thread. The connection is ended after the
 * read, whether or not the read succeeded.
 */
package tasks;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.measurement.TaskRunnable;
import in.nortavia.activity.MainActivity;

/**
 * Background work of the home screen, chosen by kind: 12 reads the install referrer once and
 * hands it to TaskRunnable kind 7 (campaign event, "checkedInstallReferrer" flag).
 */
public final class IndexedRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public IndexedRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only the default branch exists, so kind does not change what runs.
        switch (kind) {
            default: {
                final MainActivity activity = (MainActivity) target;
                final InstallReferrerClient client = (InstallReferrerClient) payload;
                client.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        // Any result other than OK returns here without reading, posting or ending
                        // the connection.
                        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                            return;
                        }
                        try {
                            String referrer = client.getInstallReferrer().getInstallReferrer();
                            activity.runOnUiThread(new TaskRunnable(7, activity, referrer));
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        } finally {
                            // Placed in finally, so the connection ends after a successful read or
                            // a RemoteException alike, and the referrer is read at most once per
                            // run.
                            client.endConnection();
                        }
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                    }
                });
            }
        }
    }
}
