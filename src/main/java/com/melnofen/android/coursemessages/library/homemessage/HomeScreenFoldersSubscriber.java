/*
 * Receives the home screen's folder list from an Rx stream and hands it to the presenter's viewer.
 * When shouldRefresh is set and the data did not come from cache, it also starts another load
 * through getHomeScreenFolders(false, false), on success and on error alike.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import java.util.List;

import rx.Subscriber;

public final class HomeScreenFoldersSubscriber extends Subscriber {

    public final CourseMessageHomePresenter presenter;
    public final boolean shouldRefresh;
    public final boolean isFromCache;

    public HomeScreenFoldersSubscriber(CourseMessageHomePresenter presenter, boolean shouldRefresh, boolean isFromCache) {
        this.presenter = presenter;
        this.shouldRefresh = shouldRefresh;
        this.isFromCache = isFromCache;
    }

    @Override
    public final void onNext(Object object) {
        List list = (List) object;
        if (this.shouldRefresh && !this.isFromCache) {
            presenter.getHomeScreenFolders(false, false);
        }
        this.presenter.courseMessageViewer.updateHomeScreenDetails(list);
    }

    @Override
    public final void onError(Throwable throwable) {
        // When a reload is started, the error is not shown, and what the viewer sees depends on
        // that new load.
        if (this.shouldRefresh && !this.isFromCache) {
            presenter.getHomeScreenFolders(false, false);
        } else {
            presenter.courseMessageViewer.showMessageFolderError(throwable);
        }
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onStart() {
    }
}
