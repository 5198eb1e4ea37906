/*
 * Relays each stage of one settings load to the presenter's viewer. onStart shows the loading
 * indicator, and onNext hands the loaded detail to the viewer. onCompleted and onError both hide
 * the indicator. Errors are sorted so that offline and network failures, deleted content and all
 * other failures each get their own viewer call.
 */
package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import rx.Subscriber;

public final class SettingsLoadSubscriber extends Subscriber<ContentSettingsDetail> {
    public final CourseContentSettingsLoadDetailPresenter presenter;

    public SettingsLoadSubscriber(CourseContentSettingsLoadDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
        presenter.mViewer.hideSettingsLoading();
    }

    @Override
    public final void onError(Throwable e) {
        // Hidden first on every error path, because RxJava delivers onError instead of onCompleted
        // and the indicator would otherwise stay visible.
        presenter.mViewer.hideSettingsLoading();
        boolean isCommonException = e instanceof CommonException;
        if (isCommonException) {
            CommonException commonException = (CommonException) e;
            // Offline and network errors return here, so the generic error message below is
            // not shown.
            if (commonException.getError() == CommonError.OFFLINE || commonException.getError() == CommonError.NETWORK) {
                presenter.mViewer.showOfflineError();
                return;
            }
        }
        // Deleted content also skips the generic message.
        if (isCommonException && ((CommonException) e).getError() == CommonError.CONTENT_DELETED) {
            presenter.mViewer.contentNotAvailableError();
            return;
        }
        // Any other failure, including a CommonException with a different error code, falls back
        // to the exception's message, which may be null.
        presenter.mViewer.showSettingsError(e.getMessage());
    }

    @Override
    public final void onNext(ContentSettingsDetail detail) {
        presenter.mViewer.setSettings(detail);
    }

    @Override
    public final void onStart() {
        presenter.mViewer.showSettingsLoading();
    }
}
