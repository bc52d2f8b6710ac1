package in.nortavia.util;

import java.io.File;

/**
 * What a {@link FileDownloader} reports while it fetches a file.
 */
public interface DownloadCallback {

    /**
     * Called on the main thread before any network work.
     */
    void onStarted();

    /** Percent done, 0 to 100, when the server gives the length. */
    void onProgress(Integer progress);

    /** Called after onReset when the file is complete. */
    void onSuccess(File file);

    void onFailure();

    /** A download is already running; the new one is not started. */
    void onWarning();

    /** The download has ended (either way); the screen returns to its idle state. */
    void onReset();

    /**
     * Called instead of onReset and onSuccess or onFailure when the task was cancelled.
     */
    void onCanceled();
}
