/*
 * Handles download-complete broadcasts by ignoring ids not recorded in the helper list, removing a
 * recorded id, then querying DownloadManager for that one row. On STATUS_SUCCESSFUL it shows a
 * long toast built from the download_success text and the local URI, or from the
 * download_unknown_file text when the URI is empty.
 */
package com.melnofen.android.bbstudentshared.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbstudentshared.R;

public class BbDownloadReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            DownloadManager downloadManager =
                    (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Defaults to 0 when the extra is absent, so such a broadcast is handled only if 0 was
            // itself recorded.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (!BbDownloadReceiver$BbDownloadReceiverHelper.isDownloadIdExisted(id)) {
                return;
            }
            // The id is removed before the status check, so a failed download is also forgotten
            // and a repeat broadcast for the same id returns early.
            BbDownloadReceiver$BbDownloadReceiverHelper.removeDownloadId(id);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                if (DownloadManager.STATUS_SUCCESSFUL ==
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    String path =
                            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    String hint = String.format(context.getResources()
                                    .getString(R.string.download_success),
                            StringUtil.isEmpty(path) ? context.getResources()
                                    .getString(R.string.download_unknown_file) : path);
                    Toast.makeText(context, hint, Toast.LENGTH_LONG).show();
                }
            }
            // Closes the cursor even when it had no row or the download did not succeed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
