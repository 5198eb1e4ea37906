package com.melnofen.android.base;

import com.melnofen.android.appkit.exception.DownloadException;

/**
 * Follows a file download: its progress, the local path it completed to, or the failure.
 */
public interface FileDownloadCallback {

    void onProgress(double progress);

    void onComplete(String localPath);

    /**
     * The exception can carry the local path and cache time of an earlier copy.
     */
    void onError(DownloadException exception);
}
