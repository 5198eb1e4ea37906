package com.melnofen.android.appkit.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/*
* BroadcastReceiver to handle the completion of a file download operation.
* When the download of the tracked id completes, it performs the following tasks:
* 1. Queries the DownloadManager to retrieve the status and location of the downloaded file.
* 2. If the download was successful, it stores the file's local URI.
* 3. Logs a message if the download fails.
* 4. Unregisters the receiver from the context.
* 5. Invokes the listener callback to notify that the download has been completed.
*/
public final class DownloadCompleteReceiver extends BroadcastReceiver {

    public final FileDownloader downloader;

    public DownloadCompleteReceiver(FileDownloader downloader) {
        super();
        this.downloader = downloader;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The default is -1 when the extra is absent, so such a broadcast is ignored unless
        // downloadId is also -1.
        long id = intent.getLongExtra("extra_download_id", -1);

        // Broadcasts for other downloads are ignored.
        if (id == downloader.downloadId) {
            // The cursor is closed automatically. A null or empty result skips the status check.
            try (Cursor cursor = downloader.downloadManager.query(new DownloadManager.Query().setFilterById(downloader.downloadId))) {
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        // Only a successful download overwrites the stored URI, so a failure keeps
                        // the previous value.
                        FileDownloader.writeFileUri(context, localUri);
                    } else {
                        Logr.debug("Audio file download failed with status: " + status);
                    }
                }
            }

            if (downloader.context != null) {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is ignored. The context is cleared so the receiver is unregistered only
                // once.
                try {
                    downloader.context.unregisterReceiver(downloader.receiver);
                } catch (IllegalArgumentException ignored) {
                }

                downloader.context = null;
            }

            // The listener is called whether the download succeeded, failed or had no row.
            downloader.listener.onDownloadComplete();
        }
    }
}
