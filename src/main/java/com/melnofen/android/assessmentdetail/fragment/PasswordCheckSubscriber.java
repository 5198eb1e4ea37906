/*
 * Runs the assessment password check for an Rx observable. It uses the course id, coursework id
 * and organization flag from the presenter's init parameters. It emits the single
 * CheckPasswordData result, then completes. Any exception is logged as an error and passed to
 * onError instead.
 */
package com.melnofen.android.assessmentdetail.fragment;

import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * Checks the assessment password with the data provider.
 */
public final class PasswordCheckSubscriber implements Observable.OnSubscribe<CheckPasswordData> {
    public final AssessmentDetailPresenter presenter;
    public final String password;
    /**
     * Passed to checkPassword unchanged.
     */
    public final boolean forceCheck;

    public PasswordCheckSubscriber(AssessmentDetailPresenter presenter, String password, boolean forceCheck) {
        this.presenter = presenter;
        this.password = password;
        this.forceCheck = forceCheck;
    }

    @Override
    public final void call(Subscriber<? super CheckPasswordData> subscriber) {
        try {
            AssessmentDetailPresenter presenter = this.presenter;

            subscriber.onNext(presenter.getDataProvider().checkPassword(presenter.mAssessmentInitParameter.getCourseId(), presenter.mAssessmentInitParameter.getCourseworkId(),
                    password, presenter.mAssessmentInitParameter.isOrganization(), forceCheck));
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.error("AssessmentDetailPresenter", e);
            subscriber.onError(e);
        }
    }
}
