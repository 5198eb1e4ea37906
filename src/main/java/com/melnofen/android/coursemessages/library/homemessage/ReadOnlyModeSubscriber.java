/*
 * Passes a read-only flag from an Rx stream to the presenter's viewer through showReadOnlyOptions.
 * When shouldRefreshReadOnly is set, it first starts a new check through checkReadOnlyMode(false,
 * false).
 */
package com.melnofen.android.coursemessages.library.homemessage;

import rx.Subscriber;

public final class ReadOnlyModeSubscriber extends Subscriber {

    public final CourseMessageHomePresenter presenter;
    public final boolean shouldRefreshReadOnly;

    public ReadOnlyModeSubscriber(CourseMessageHomePresenter presenter, boolean shouldRefreshReadOnly) {
        this.presenter = presenter;
        this.shouldRefreshReadOnly = shouldRefreshReadOnly;
    }

    @Override
    public final void onNext(Object object) {
        Boolean isReadOnly = (Boolean) object;

        if (shouldRefreshReadOnly) {
            presenter.checkReadOnlyMode(false, false);
        }
        presenter.courseMessageViewer.showReadOnlyOptions(isReadOnly);
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onCompleted() {
    }

}
