/*
 * Keeps a static, process-wide list of download ids so the completion receiver acts only on ids
 * added through addDownloadId.
 */
package com.melnofen.android.bbstudentshared.receiver;

import java.util.ArrayList;

public class BbDownloadReceiver$BbDownloadReceiverHelper
{
    private static ArrayList<Long> downloadIds = new ArrayList<>();

    public static void addDownloadId(long downloadId)
    {
        downloadIds.add(Long.valueOf(downloadId));
    }

    public static boolean isDownloadIdExisted(long downloadId)
    {
        return downloadIds.contains(Long.valueOf(downloadId));
    }

    public static void removeDownloadId(long downloadId)
    {
        // Removes a single matching entry, so an id that was added twice stays listed once.
        downloadIds.remove(Long.valueOf(downloadId));
    }
}
