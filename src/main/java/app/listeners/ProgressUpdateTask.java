package app.listeners;

import android.content.Intent;
import android.view.View;

import app.measurement.TaskRunnable;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.ReportDownloadListener;
import in.nortavia.activity.SplashScreenActivity;
import in.nortavia.activity.compass.gyroscope.AccelerationGaugeFragment;

/**
 * Work that several screens hand to a thread or the UI thread, chosen by kind: 26 shows the
 * report download's progress views, 27 is the splash's startup work, 29 the acceleration gauge's
 * poll.
 */
public final class ProgressUpdateTask implements Runnable {

    /** How often the acceleration gauge takes the fragment's latest values. */
    public static final long GAUGE_POLL_MS = 20L;

    /** How long the splash stays on screen before the app goes on. */
    public static final long SPLASH_DELAY_MS = 2000L;

    public final Object owner;
    public final int kind;

    public ProgressUpdateTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner must be the type its kind names; any other kind does nothing.
        switch (kind) {
            case 26: {
                ReportDownloadListener listener = (ReportDownloadListener) owner;
                // These calls touch views, so kind 26 must run on the UI thread.
                listener.activity.statusIcon.setVisibility(View.GONE);
                listener.activity.loadingLayout.setVisibility(View.VISIBLE);
                listener.activity.loadingProgress.setVisibility(View.GONE);
                listener.activity.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 27: {
                SplashScreenActivity splash = (SplashScreenActivity) owner;
                try {
                    // Blocks the calling thread for two seconds, so kind 27 must run off the UI
                    // thread.
                    Thread.sleep(SPLASH_DELAY_MS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and goes on at once, skipping the rest of the
                    // wait.
                    Thread.currentThread().interrupt();
                }
                splash.runOnUiThread(() -> {
                    try {
                        splash.startActivity(new Intent(splash, MainActivity.class));
                        splash.finish();
                    } catch (Exception e) {
                        // A failed start goes to TaskRunnable kind 8 rather than propagating, and
                        // finish is skipped.
                        splash.runOnUiThread(new TaskRunnable(8, this, e));
                    }
                });
                return;
            }
            case 29: {
                AccelerationGaugeFragment fragment = (AccelerationGaugeFragment) owner;
                fragment.gauge.updatePoint(fragment.values[0], fragment.values[1]);
                // Reposts itself every 20 ms; the loop stops only once its callback is removed
                // from the handler.
                fragment.handler.postDelayed(this, GAUGE_POLL_MS);
                return;
            }
            default:
        }
    }
}
