/*
 * Turns file-download results into presenter state changes. A completed download stores the local
 * path and moves the presenter to CONTENT_DISPLAY. A failure is sorted into an offline message, a
 * download-failure message or a general error. In each failure case, a non-empty local path in the
 * exception still leads to CONTENT_DISPLAY, so a stored copy is shown along with the message.
 */
package com.melnofen.android.bbfileview;

import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.FileViewException;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import unnamed.DownloadRetryAction;

public final class DownloadCallbackAdapter implements FileViewDataProvider.FileDownloadCallback {
    public final FileViewPresenter mPresenter;

    public DownloadCallbackAdapter(FileViewPresenter presenterimpl) {
        this.mPresenter = presenterimpl;
    }

    @Override // com.melnofen.android.bbfileview.data.FileViewDataProvider.FileDownloadCallback
    public final void onComplete(String localPath) {
        this.mPresenter.documentPath = localPath;
        this.mPresenter.gotoNextState(FileViewPresenter.State.CONTENT_DISPLAY, true);
    }

    @Override // com.melnofen.android.bbfileview.data.FileViewDataProvider.FileDownloadCallback
    public final void onProgress(double downloadRatio) {
    }

    @Override // com.melnofen.android.bbfileview.data.FileViewDataProvider.FileDownloadCallback
    public final void onError(FileViewException e) {
        // The offline check runs first, so an offline error is never reported as a download
        // failure, even if its code is FILE_DOWNLOAD_ERROR.
        if (FileViewPresenter.getViewerForDownloadOfflineCheck(this.mPresenter).isOfflineModeError(e)) {
            if (!StringUtil.isEmpty(e.getLocalPath())) {
                this.mPresenter.documentPath = e.getLocalPath();
                this.mPresenter.gotoNextState(FileViewPresenter.State.CONTENT_DISPLAY, true);
            }
            long time = e.getCacheTime();
            // A cache time of 0 means none was reported, so the file model's last-updated time is
            // shown instead.
            if (time == 0) {
                time = this.mPresenter.fileModel.getLastUpdated();
            }
            // The retry action is built around this adapter.
            FileViewPresenter.getViewerForDownloadOfflineMsg(this.mPresenter).showOfflineMsg(time, new DownloadRetryAction(this));
        } else if (e.getFileViewCode() == FileViewException.FileViewErrorCode.FILE_DOWNLOAD_ERROR) {
            FileViewPresenter.getViewerForDownloadFailure(this.mPresenter).showDownloadError();
            if (!StringUtil.isEmpty(e.getLocalPath())) {
                this.mPresenter.documentPath = e.getLocalPath();
                this.mPresenter.gotoNextState(FileViewPresenter.State.CONTENT_DISPLAY, true);
            }
        } else {
            // Any other error shows the exception message and then, if the exception has a local
            // path, falls back to that copy.
            FileViewPresenter.getViewerForDownloadErrorMsg(this.mPresenter).showError(e.getMessage());
            if (!StringUtil.isEmpty(e.getLocalPath())) {
                this.mPresenter.documentPath = e.getLocalPath();
                this.mPresenter.gotoNextState(FileViewPresenter.State.CONTENT_DISPLAY, true);
            }
        }
    }
}
