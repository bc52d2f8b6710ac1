/*
 * Handles DownloadManager completion broadcasts by looking up the download named in the intent and
 * showing a long toast when its status is successful. A failed download, a query that finds no
 * row, or a null cursor ends without any message.
 */
package in.nortavia.service;

import in.nortavia.util.AppUtils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import in.nortavia.R;

public class DowanloadReceiver extends BroadcastReceiver {

    public DowanloadReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // A missing extra gives -1, and that value is used as the query id as it stands.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        Cursor c = downloadManager.query(query);

        if (c != null) {
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {

                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        AppUtils.showMessage(context, context.getResources().getString(R.string.download_successfull));
                    }
                }
            }
        }
    }
}
