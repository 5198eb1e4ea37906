/*
 * Listens for the system's download-complete broadcast on behalf of one FileDownloader and reacts
 * only to the download id that downloader last enqueued. On a match it notifies the downloader's
 * listener, shows a success or failure toast based on the DownloadManager status, and unregisters
 * itself.
 */
package com.melnofen.android.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import com.melnofen.mobile.android.bbkit.R;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final FileDownloader downloader;

    public DownloadCompleteReceiver(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra gives -1. Broadcasts for other downloads fail the id check and are left
        // alone.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (downloader.downloadId == id) {
            downloader.listener.onDownloadComplete();
            if (isSuccessful(context, id)) {
                Toast.makeText(context,
                                context.getResources().getString(R.string.bbkit_download_completed),
                                Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(context,
                                context.getResources().getString(R.string.bbkit_download_failed),
                                Toast.LENGTH_SHORT)
                        .show();
            }
            // The downloader's receiver field is this same instance, so after one matching
            // broadcast no further completions arrive until downloadFile registers it again.
            context.unregisterReceiver(downloader.receiver);
        }
    }

    private static boolean isSuccessful(Context context, long id) {
        DownloadManager manager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        // A missing cursor, or no row for the id, counts as failure. The finally block closes the
        // cursor even when reading the status throws.
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }
}
