/*
 * When subscribed, emits one assessment overview from the data provider and then completes; the
 * presenter subscribes it on the io scheduler. It reads the course ID, column ID and origination
 * flag from the presenter's mInitParameter at that moment, along with the refresh flag given at
 * construction. Any exception is logged and passed to onError instead of completing.
 */
package com.melnofen.android.assessmentoverview.base;

import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class AssessmentOverviewFetcher implements Observable.OnSubscribe {
    public final boolean isRefresh;
    public final AssessmentOverviewBasePresenter presenter;

    public AssessmentOverviewFetcher(AssessmentOverviewBasePresenter assessmentOverviewBasePresenter, boolean isRefresh) {
        this.presenter = assessmentOverviewBasePresenter;
        this.isRefresh = isRefresh;
    }

    public void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(((AssessmentOverviewDataProvider) this.presenter.getDataProvider()).fetchAssessmentOverview(this.presenter.mInitParameter.getCourseId(), this.presenter.mInitParameter.getColumnId(), this.presenter.mInitParameter.isOrigination(), this.isRefresh));
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.warn("AssessmentOverviewBasePresenter", e);
            subscriber.onError(e);
        }
    }
}
