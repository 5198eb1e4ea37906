/*
 * A CommonException that also carries a local file path, a cache time and an optional file-view
 * error code.
 */
package com.melnofen.android.bbfileview.data;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;

public class FileViewException extends CommonException {

    public enum FileViewErrorCode {
        FILE_DOWNLOAD_ERROR
    }

    private final FileViewErrorCode mCode;
    private final String mLocalPath;
    private final long mCacheTime;

    /**
     * Only this constructor sets a FileViewErrorCode, such as FILE_DOWNLOAD_ERROR.
     */
    public FileViewException(CommonErrorCode errorCode, FileViewErrorCode fileViewCode, String localPath, long cacheTime) {
        super(errorCode);
        mCode = fileViewCode;
        mLocalPath = localPath;
        mCacheTime = cacheTime;
    }

    /**
     * Copies the wrapped error's code and message; mCode stays null, so getFileViewCode returns
     * null for exceptions built here.
     */
    public FileViewException(CommonException error, String localPath, long cacheTime) {
        super(error.getCode(), error.getMessage());
        mCode = null;
        mLocalPath = localPath;
        mCacheTime = cacheTime;
    }

    public long getCacheTime() {
        return mCacheTime;
    }

    public FileViewErrorCode getFileViewCode() {
        return mCode;
    }

    public String getLocalPath() {
        return mLocalPath;
    }
}
