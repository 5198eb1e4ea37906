/*
 * Receives course overview responses from an Rx stream and passes each one to the presenter, while
 * a CountDownLatch signals the end of the stream to whoever waits on it. onNext unwraps the
 * Response and refreshes the presenter's item for the given loadType. When loadType is 2 and
 * CommonUtil.isUltra accepts the viewer's course id, it also starts the viewer's collab live
 * sessions. onCompleted and onError both count the latch down, so a waiter resumes however the
 * stream ends.
 */
package com.melnofen.android.courseoverview.library;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.concurrent.CountDownLatch;

import rx.Subscriber;

public final class CourseOverviewSubscriber extends Subscriber {
    public final CountDownLatch latch;
    public final int loadType;
    public final CourseOverviewFragmentPresenter presenter;

    public CourseOverviewSubscriber(CourseOverviewFragmentPresenter presenter, CountDownLatch latch, int loadType) {
        this.presenter = presenter;
        this.latch = latch;
        this.loadType = loadType;
    }

    @Override
    public final void onCompleted() {
        this.latch.countDown();
    }

    @Override
    public final void onError(Throwable e) {
        Logr.error(e.toString());
        // Set before countDown so that a thread returning from latch.await() sees the error,
        // because actions before countDown happen-before await returns.
        this.presenter.loadError = e;
        this.latch.countDown();
    }

    /**
     * The latch is not counted down here, so several items may arrive before a waiter resumes.
     */
    @Override
    public final void onNext(Object t) {
        // Each item must be a Response whose result is a CourseOverview; any other type fails this
        // cast with a ClassCastException.
        CourseOverview courseOverview = (CourseOverview) ((Response) t).getResult();
        CourseOverviewFragmentPresenter.refreshItem(this.presenter, courseOverview, this.loadType);
        if (this.loadType == 2 && CommonUtil.isUltra(this.presenter.getViewer().getCourseId())) {
            this.presenter.getViewer().startCollabLiveSessions();
        }
    }
}
