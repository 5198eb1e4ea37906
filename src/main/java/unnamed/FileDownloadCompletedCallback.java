/*
 * Translates a finished file-download response into calls on a download callback. Given a
 * FileDownloadAction, it reports to that action's callback field. Without one, it reports to the
 * static FileViewDataProviderImpl.downloadCallback and afterwards clears that field. Success sends
 * the progress and then the local file path. A download-failed code becomes a typed download
 * error, a canceled code reports nothing, and other errors wrap either the response's message or a
 * converted exception. A cache update time of Long.MAX_VALUE is passed on as 0.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.DownloadException;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.FileViewException;
import com.melnofen.android.bbstudent.fileview.FileViewDataProviderImpl;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.utility.FileDownloadResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

public final class FileDownloadCompletedCallback extends BBUtilityService.IBBFileDownloadCompletedCallback {
    /**
     * Null only when the no-argument constructor is used; invoked reads it to choose which
     * callback gets the result.
     */
    public final FileDownloadAction listener;

    public FileDownloadCompletedCallback(FileDownloadAction fileDownloadAction) {
        this.listener = fileDownloadAction;
    }

    // Without an action, the result goes to the file view provider's shared download callback.
    public FileDownloadCompletedCallback() {
        this.listener = null;
    }

    @Override
    public final void invoked(FileDownloadResponse fileDownloadResponse) {
        if (this.listener == null) {
            invokedForFileView(fileDownloadResponse);
            return;
        }
        // If the action has no callback, the response is dropped without any report.
        if (this.listener.callback != null) {
            // onProgress runs before onComplete, so the callback sees the final progress before it
            // gets the file path.
            if (ResponseUtil.isOk(fileDownloadResponse)) {
                this.listener.callback.onProgress(fileDownloadResponse.GetProgress());
                this.listener.callback.onComplete(fileDownloadResponse.getLocalFilePath());
                return;
            }
            long cacheUpdateTime = fileDownloadResponse.GetCacheUpdateTime();
            // Example: a response carrying Long.MAX_VALUE produces a DownloadException with cache
            // time 0, while any other time is passed through unchanged.
            if (cacheUpdateTime == Long.MAX_VALUE) {
                cacheUpdateTime = 0;
            }
            // A canceled code matches neither this branch nor the next, so a cancellation reaches
            // no onError call.
            if (fileDownloadResponse.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDownloadFileFailed.value()) {
                this.listener.callback.onError(new DownloadException(CommonError.GENERAL, DownloadException.FileDownloadErrorCode.FILE_DOWNLOAD_ERROR, fileDownloadResponse.getLocalFilePath(), cacheUpdateTime));
            } else if (fileDownloadResponse.GetErrorCode() != SharedConst.ResponseCode.ResponseCodeDownloadFileCanceled.value()) {
                String errorMessage = fileDownloadResponse.GetErrorMessage();
                // An empty message sends the whole response through CommonExceptionUtil.convert; a
                // non-empty message becomes a GENERAL CommonException carrying that text.
                CommonException exception = StringUtil.isEmpty(errorMessage) ? CommonExceptionUtil.convert(fileDownloadResponse) : new CommonException(errorMessage, CommonError.GENERAL);
                // A null from convert is replaced with a bare GENERAL exception, so the
                // DownloadException always has a cause.
                if (exception == null) {
                    exception = new CommonException(CommonError.GENERAL);
                }
                this.listener.callback.onError(new DownloadException(exception, fileDownloadResponse.getLocalFilePath(), cacheUpdateTime));
            }
        }
    }

    /**
     * Reads the static callback once into a local. After a success or a reported error, it sets
     * the static field to null, so a later response on this path finds null and does nothing.
     */
    private static void invokedForFileView(FileDownloadResponse response) {
        FileViewDataProvider.FileDownloadCallback callback = FileViewDataProviderImpl.downloadCallback;
        if (callback != null) {
            if (ResponseUtil.isOk(response)) {
                Logr.info("FileViewDataProviderImpl", "filedownload complete");
                callback.onProgress(response.GetProgress());
                callback.onComplete(response.getLocalFilePath());
            } else {
                // The code and message are logged before the error object is built, so they appear
                // in the log even when the callback's onError fails.
                Logr.error("FileViewDataProviderImpl", "filedownload failed code == " + response.GetErrorCode() + " msg =" + response.GetErrorMessage());
                long cacheUpdateTime = response.GetCacheUpdateTime();
                if (cacheUpdateTime == Long.MAX_VALUE) {
                    cacheUpdateTime = 0L;
                }
                if (response.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDownloadFileFailed.value()) {
                    callback.onError(new FileViewException(CommonErrorCode.GENERAL_ERROR, FileViewException.FileViewErrorCode.FILE_DOWNLOAD_ERROR, response.getLocalFilePath(), cacheUpdateTime));
                } else {
                    // A canceled download reports nothing and keeps the callback.
                    if (response.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDownloadFileCanceled.value()) {
                        return;
                    }
                    String errorMessage = response.GetErrorMessage();
                    // An empty message uses the converted response; a non-empty one becomes a
                    // GENERAL CommonException with that text.
                    CommonException exception = StringUtil.isEmpty(errorMessage) ? CommonExceptionUtil.convert(response) : new CommonException(errorMessage, CommonError.GENERAL);
                    callback.onError(new FileViewException(exception, response.getLocalFilePath(), cacheUpdateTime));
                }
            }
            FileViewDataProviderImpl.downloadCallback = null;
        }
    }
}
