/*
 * When subscribed, sends the grades for the given submissions through the data provider, then
 * emits the provider's result once and completes. It uses the course ID, column ID and origination
 * flag from the presenter's mInitParameter. The presenter subscribes it on the io scheduler.
 * Exceptions are logged under the presenter's tag and passed to onError.
 */
package com.melnofen.android.assessmentoverview.base;

import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class SubmissionsGradePoster implements Observable.OnSubscribe {
    public final AssessmentOverviewBasePresenter presenter;
    public final List<SubmissionItem> submissions;

    public SubmissionsGradePoster(AssessmentOverviewBasePresenter assessmentOverviewBasePresenter, List<SubmissionItem> list) {
        this.presenter = assessmentOverviewBasePresenter;
        this.submissions = list;
    }

    public void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            // The submissions list goes before the origination flag here, unlike the argument
            // order of fetchAssessmentOverview.
            subscriber.onNext(((AssessmentOverviewDataProvider) this.presenter.getDataProvider()).postSubmissionsGrade(this.presenter.mInitParameter.getCourseId(), this.presenter.mInitParameter.getColumnId(), this.submissions, this.presenter.mInitParameter.isOrigination()));
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.warn("AssessmentOverviewBasePresenter", e);
            subscriber.onError(e);
        }
    }
}
