package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import rx.Subscriber;

/**
 * Routes each load callback to a presenter viewer field. Every field is cast to HostViewer, so
 * each must hold a HostViewer by the time its callback fires.
 */
public final class SettingsLoadSubscriber extends Subscriber<ContentSettingsDetail> {
    public final CourseContentSettingsLoadDetailPresenter presenter;

    public SettingsLoadSubscriber(CourseContentSettingsLoadDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
        ((CourseContentSettingsHostContract.HostViewer)presenter.viewerForDetail).hideSettingsLoading();
    }

    @Override
    public final void onError(Throwable e) {
        ((CourseContentSettingsHostContract.HostViewer) presenter.viewerForError).hideSettingsLoading();
        boolean isCommonException = e instanceof CommonException;
        if (isCommonException) {
            CommonException commonException = (CommonException) e;
            // Offline and network errors do not return here, so the generic error message below is
            // also shown.
            if (commonException.getError() == CommonError.OFFLINE || commonException.getError() == CommonError.NETWORK) {
                ((CourseContentSettingsHostContract.HostViewer) presenter.viewerForOffline).showOfflineError();
            }
        }
        // Deleted content is the only error that skips the generic message.
        if (isCommonException && ((CommonException) e).getError() == CommonError.CONTENT_DELETED) {
            ((CourseContentSettingsHostContract.HostViewer) presenter.viewerForDeleted).contentNotAvailableError();
            return;
        }
        ((CourseContentSettingsHostContract.HostViewer) presenter.viewerForMessage).showSettingsError(e.getMessage());
    }

    @Override
    public final void onNext(ContentSettingsDetail detail) {
        ((CourseContentSettingsHostContract.HostViewer) presenter.viewerForDiscussion).setSettings(detail);
    }

    @Override
    public final void onStart() {
        ((CourseContentSettingsHostContract.HostViewer) presenter.viewerForCache).showSettingsLoading();
    }
}
