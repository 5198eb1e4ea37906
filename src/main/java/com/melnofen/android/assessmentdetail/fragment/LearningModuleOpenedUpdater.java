/*
 * Tells the data provider that a SCORM content item, picked by the course and content ids in the
 * init parameters, has been opened, and passes on the organization flag. The stream emits no
 * items. It completes after the update, or logs any exception and ends with onError.
 */
package com.melnofen.android.assessmentdetail.fragment;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * Marks the SCORM learning module as opened.
 */
public final class LearningModuleOpenedUpdater implements Observable.OnSubscribe<Object> {
    public final AssessmentDetailPresenter presenter;

    public LearningModuleOpenedUpdater(AssessmentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Subscriber<? super Object> subscriber) {
        try {
            AssessmentDetailPresenter presenter = this.presenter;

            presenter.getDataProvider().updateLearningModuleOpenedState(presenter.mAssessmentInitParameter.getCourseId(),
                    presenter.mAssessmentInitParameter.getContentId(), ContentType.SCORM, presenter.mAssessmentInitParameter.isOrganization());
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.error("AssessmentDetailPresenter", e);
            subscriber.onError(e);
        }
    }
}
