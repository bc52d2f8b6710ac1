/*
 * Passes PDF download events to the report detail screen. onStarted shows the loading layout and
 * progress, and onProgress moves the progress bar. Failure, cancel and reset each clear
 * pdfPending, show the status icon and hide the loading views. The label returns to "download"
 * after failure or cancel and to "open" after reset. onSuccess only clears pdfPending and opens
 * the file, and onWarning only shows a message.
 */
package in.nortavia.activity;

import android.view.View;

import in.nortavia.R;
import in.nortavia.util.DownloadCallback;
import in.nortavia.util.AppUtils;

import java.io.File;

import app.listeners.ProgressUpdateTask;

public final class ReportDownloadListener implements DownloadCallback {
    public final ReportDetailActivity activity;

    public ReportDownloadListener(ReportDetailActivity reportDetailActivity) {
        this.activity = reportDetailActivity;
    }

    @Override
    public void onFailure() {
        // Messages use the activity's own activity field as their context.
        AppUtils.showMessage(this.activity.activity, this.activity.getString(R.string.pdf_generation_failed));
        this.activity.pdfPending = false;
        this.activity.statusIcon.setVisibility(View.VISIBLE);
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.loadingProgress.setVisibility(View.GONE);
        this.activity.downloadLabel.setText(R.string.download_pdf);
    }

    @Override
    public void onStarted() {
        this.activity.statusIcon.setVisibility(View.GONE);
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        this.activity.downloadLabel.setText(R.string.generating_pdf_please_wait);
        this.activity.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWarning() {
        AppUtils.showMessage(this.activity.activity, this.activity.getString(R.string.already_downloading));
    }

    @Override
    public void onReset() {
        this.activity.pdfPending = false;
        this.activity.statusIcon.setVisibility(View.VISIBLE);
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.downloadLabel.setText(R.string.open_pdf);
        this.activity.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(Integer progress) {
        // Posts a ProgressUpdateTask with this listener and 26 to the UI thread, while setProgress
        // runs on whichever thread delivered the callback.
        this.activity.runOnUiThread(new ProgressUpdateTask(this, 26));
        this.activity.progressBar.setProgress(progress.intValue());
    }

    @Override
    public void onSuccess(File file) {
        this.activity.pdfPending = false;
        // A null file still clears pdfPending but opens nothing, and the loading views stay as
        // they were.
        if (file != null) {
            AppUtils.openFile(file, this.activity.activity);
        }
    }

    @Override
    public void onCanceled() {
        this.activity.pdfPending = false;
        AppUtils.showMessage(this.activity.activity, this.activity.getString(R.string.download_canceled));
        this.activity.statusIcon.setVisibility(View.VISIBLE);
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.loadingProgress.setVisibility(View.GONE);
        this.activity.downloadLabel.setText(R.string.download_pdf);
    }
}
