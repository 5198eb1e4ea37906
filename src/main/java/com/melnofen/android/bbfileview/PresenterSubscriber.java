/*
 * Subscribes the presenter to a FileModel stream. onStart shows the loading view, each emitted
 * model sets the title from its file name, and completion moves the presenter to START. An error
 * is routed to one of three error displays, and no state change follows it.
 */
package com.melnofen.android.bbfileview;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbfileview.data.FileModel;

import rx.Subscriber;

import unnamed.FileViewRetryAction;

public final class PresenterSubscriber extends Subscriber<FileModel> {
    public final FileViewPresenter mPresenter;

    public PresenterSubscriber(FileViewPresenter presenterimpl) {
        this.mPresenter = presenterimpl;
    }

    @Override // rx.Observer
    public final void onNext(FileModel fileModel) {
        FileViewPresenter.getViewerForTitle(this.mPresenter).setTitle(fileModel.getFileName());
    }

    @Override // rx.Observer
    public final void onError(Throwable e) {
        if (FileViewPresenter.getViewerForLoadOfflineCheck(this.mPresenter).isOfflineModeError(e)) {
            // An offline error on load shows the message with a time of 0 and a retry action built
            // around this subscriber.
            FileViewPresenter.getViewerForLoadOfflineMsg(this.mPresenter).showOfflineMsg(0L, new FileViewRetryAction(this));
        } else if ((e instanceof CommonException) && FileViewPresenter.getViewerForSpecialError(this.mPresenter).handleSpecialError((CommonException) e)) {
        } else {
            // Reached only when the error is not an offline error and is not a CommonException
            // accepted by the special-error handler. An accepted special error shows nothing
            // further here.
            FileViewPresenter.getViewerForLoadErrorMsg(this.mPresenter).showError(e.getMessage());
        }
    }

    @Override // rx.Observer
    public final void onCompleted() {
        this.mPresenter.gotoNextState(FileViewPresenter.State.START, false);
    }

    @Override // rx.Subscriber
    public final void onStart() {
        FileViewPresenter.getViewerForLoading(this.mPresenter).showLoading();
    }
}
