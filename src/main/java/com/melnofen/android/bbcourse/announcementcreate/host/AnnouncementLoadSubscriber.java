/*
 * Receives the announcement emitted by the presenter's load stream and passes it straight to the
 * presenter's viewer, which is the activity's onAnnouncementLoaded. Errors are only logged under a
 * fixed tag, so the viewer is never told a load failed, and completion does nothing.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public final class AnnouncementLoadSubscriber extends Subscriber< Announcement> {
    public final CourseAnnouncementCreatePresenter presenter;

    public AnnouncementLoadSubscriber(CourseAnnouncementCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        Logr.error("NEW_ANNOUNCEMENT", e);
    }

    @Override
    public final void onNext(Announcement eventBusData) {
        presenter.getViewer().onAnnouncementLoaded(eventBusData);
    }
}
