/*
 * Download states, each carrying a numeric code that fromValue maps back to a constant.
 */
package com.melnofen.android.contentloaddetail.model;

public enum DownloadStatus {
    NONE(0),
    PENDING_DOWNLOAD(1),
    DOWNLOADING(2),
    DOWNLOAD_FINISHED(3),
    UPDATE_ERROR(4),
    ERROR(5),
    PENDING_UPDATE(6),
    UPDATING(7),
    DISK_FULL_ERROR(8),
    UPDATE_AVAILABLE(9);

    int mValue;

    private DownloadStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    /**
     * Linear scan that matches on mValue. An unknown code falls back to NONE instead of failing,
     * so fromValue(3) gives DOWNLOAD_FINISHED and fromValue(42) gives NONE.
     */
    public static DownloadStatus fromValue(int value) {
        DownloadStatus[] itemsArray = values();
        DownloadStatus[] statuses = itemsArray;
        int length = itemsArray.length;

        for(int index = 0; index < length; ++index) {
            DownloadStatus status = statuses[index];
            if (status.mValue == value) {
                return status;
            }
        }

        return NONE;
    }
}
