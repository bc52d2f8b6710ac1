/*
 * Each download runs as a static AsyncTask on the shared thread pool. onStarted fires on the main
 * thread, then the body streams into a sibling .part file that is renamed over the target only
 * after the whole body has arrived. The outcome comes back as onReset followed by onSuccess or
 * onFailure, or as onCanceled alone. The downloadTask field is the single slot that both blocks a
 * second start and lets a screen cancel.
 */
package in.nortavia.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file of the download folder, one download at a time, and reports to a
 * {@link DownloadCallback} on the main thread.
 */
public final class FileDownloader {

    /**
     * Applies to connecting and to each read, in milliseconds; a stall longer than 30 s ends in an
     * IOException and so in a failure.
     */
    private static final int TIMEOUT_MS = 30000;

    public final Context context;
    /** The running (or last) download; a screen cancels it when it goes away. */
    public AsyncTask<Void, Integer, File> downloadTask;

    public FileDownloader(Context context) {
        this.context = context;
    }

    /** A file of the download folder whose name starts with name, or null. */
    public File findDownloadedFile(String name) {
        // listFiles returns null when the folder does not exist yet, which falls through to null;
        // the first prefix match in listing order wins.
        File[] files = new File(AppUtils.getDownloadDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(name)) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * Fetches url into file. While another download runs, only onWarning is called. With
     * showProgress set, percentages go to onProgress when the server sends the length.
     */
    public void download(String url, File file, boolean showProgress, DownloadCallback callback) {
        // A task that was cancelled but has not finished does not block, so a new download may
        // start while the old thread is still winding down.
        if (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.FINISHED
                && !downloadTask.isCancelled()) {
            callback.onWarning();
            return;
        }
        downloadTask = new DownloadTask(url, file, showProgress, callback);
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static final class DownloadTask extends AsyncTask<Void, Integer, File> {
        private final String url;
        private final File file;
        private final boolean showProgress;
        private final DownloadCallback callback;

        DownloadTask(String url, File file, boolean showProgress, DownloadCallback callback) {
            this.url = url;
            this.file = file;
            this.showProgress = showProgress;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            callback.onStarted();
        }

        @Override
        protected File doInBackground(Void... voids) {
            File part = new File(file.getPath() + ".part");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                long length = connection.getContentLengthLong();
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    // Progress is published only when the whole percent changes: a 1,000,000-byte
                    // body read in 8192-byte chunks yields at most 101 updates instead of about
                    // 123. An unknown length comes back as -1 and turns progress off.
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // Checked once per chunk, so a cancel takes effect at the next read.
                        if (isCancelled()) {
                            return null;
                        }
                        out.write(buffer, 0, n);
                        total += n;
                        if (showProgress && length > 0) {
                            int percent = (int) (total * 100 / length);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                publishProgress(percent);
                            }
                        }
                    }
                }
                // The old target is removed first because renameTo does not reliably replace an
                // existing file; if it cannot be deleted, the download counts as failed.
                if (file.exists() && !file.delete()) {
                    return null;
                }
                return part.renameTo(file) ? file : null;
            } catch (IOException e) {
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // Runs on every path: after a successful rename the .part file is gone and this
                // does nothing, otherwise it removes the partial data.
                part.delete();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            callback.onProgress(values[0]);
        }

        @Override
        protected void onPostExecute(File result) {
            // onReset comes first so the screen is idle again by the time onSuccess or onFailure
            // runs.
            callback.onReset();
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }

        @Override
        protected void onCancelled(File result) {
            callback.onCanceled();
        }
    }
}
