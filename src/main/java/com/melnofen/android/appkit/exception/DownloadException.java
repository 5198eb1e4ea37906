/*
 * A CommonException for failed file downloads that also records a local file path and a cache
 * time. Both are given by the caller and returned unchanged by the getters.
 */
package com.melnofen.android.appkit.exception;

import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

public class DownloadException extends CommonException {

    public enum FileDownloadErrorCode{
        FILE_DOWNLOAD_ERROR
    }

    public final FileDownloadErrorCode fileViewCode;
    public final String localPath;
    public final long cacheTime;

    public DownloadException(CommonError commonError, FileDownloadErrorCode fileViewCode, String localPath, long cacheTime) {
        super(commonError);

        this.fileViewCode = fileViewCode;
        this.localPath = localPath;
        this.cacheTime = cacheTime;
    }

    /**
     * Wraps an existing CommonException by copying its message and error, but not its cause.
     * fileViewCode stays null on this path, so readers of getFileViewCode must allow for null.
     */
    public DownloadException(CommonException commonException, String localPath, long cacheTime){
        super(commonException.getMessage(), commonException.getError());

        this.fileViewCode = null;
        this.localPath = localPath;
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public FileDownloadErrorCode getFileViewCode() {
        return fileViewCode;
    }

    public String getLocalPath() {
        return localPath;
    }


}
