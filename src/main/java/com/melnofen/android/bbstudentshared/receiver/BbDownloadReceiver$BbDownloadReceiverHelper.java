package com.melnofen.android.bbstudentshared.receiver;

import java.util.ArrayList;

public class BbDownloadReceiver$BbDownloadReceiverHelper
{
    /**
     * Static and unsynchronized, so entries live as long as the process. A duplicated id stays
     * registered until it has been removed once per add.
     */
    private static ArrayList<Long> downloadIds = new ArrayList<>();

    public static void addDownloadId(long paramLong)
    {
        downloadIds.add(Long.valueOf(paramLong));
    }

    public static boolean isDownloadIdExisted(long paramLong)
    {
        return downloadIds.contains(Long.valueOf(paramLong));
    }

    public static void removeDownloadId(long paramLong)
    {
        downloadIds.remove(Long.valueOf(paramLong));
    }
}
