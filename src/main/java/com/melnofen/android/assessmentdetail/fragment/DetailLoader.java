/*
 * Produces the assessment detail for an Rx observable. A student who has a column id but no
 * coursework id gets the detail looked up by column id, after the data provider is told the role
 * type. Everyone else gets it by coursework id. An organization in the init parameters switches
 * both lookups to their organization variants. The refresh flag decides whether the provider may
 * answer from its cache.
 */
package com.melnofen.android.assessmentdetail.fragment;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the assessment detail, by column id for students without a coursework id.
 */
public final class DetailLoader implements Observable.OnSubscribe<AssessmentDetail> {
    public final AssessmentDetailPresenter presenter;
    /**
     * true makes the provider skip its cache; false allows cached data.
     */
    public final boolean refresh;

    public DetailLoader(AssessmentDetailPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public final void call(Subscriber<? super AssessmentDetail> subscriber) {
        try {
            boolean isStudent = CommonUtil.isStudent();
            boolean fetchFromCache = !refresh;
            AssessmentDetailPresenter presenter = this.presenter;

            // Taken only when the coursework id is null, so the coursework id passed to both
            // column-id lookups below is always null.
            if(isStudent && presenter.mAssessmentInitParameter.getCourseworkId() == null && !StringUtil.isEmpty(presenter.mAssessmentInitParameter.getColumnId())) {


                // The role type is set before the column-id lookup runs.
                presenter.getDataProvider().setUserMembershipType(CommonUtil.getRoleType());

                AssessmentDetail assessmentDetail;
                if (presenter.mAssessmentInitParameter.isOrganization()) {
                    assessmentDetail = presenter.getDataProvider().detailOfOrganizationWithColumnId(presenter.mAssessmentInitParameter.getCourseId(), presenter.mAssessmentInitParameter.getColumnId(), presenter.mAssessmentInitParameter.getCourseworkId(), fetchFromCache);
                } else {
                    assessmentDetail = presenter.getDataProvider().detailWithColumnId(presenter.mAssessmentInitParameter.getCourseId(), presenter.mAssessmentInitParameter.getColumnId(), presenter.mAssessmentInitParameter.getCourseworkId(), fetchFromCache);
                }

                // A null detail emits nothing, so the subscriber then sees only onCompleted.
                if (assessmentDetail != null) {
                    subscriber.onNext(assessmentDetail);
                }

            }else {

                AssessmentDetail assessmentDetail;
                if (presenter.mAssessmentInitParameter.isOrganization()) {
                    assessmentDetail = presenter.getDataProvider().detailOfOrganization(presenter.mAssessmentInitParameter.getCourseId(), presenter.mAssessmentInitParameter.getCourseworkId(), fetchFromCache);
                } else {
                    assessmentDetail = presenter.getDataProvider().detail(presenter.mAssessmentInitParameter.getCourseId(), presenter.mAssessmentInitParameter.getCourseworkId(), fetchFromCache);
                }

                if (assessmentDetail != null) {
                    subscriber.onNext(assessmentDetail);
                }
            }

            // Reached from both branches, so the stream emits at most one detail before
            // completing.
            subscriber.onCompleted();
        } catch (Exception e) {
            // Any exception is logged as a warning and ends the stream with onError; onCompleted
            // is not called.
            Logr.warn("AssessmentDetailPresenter", e);
            subscriber.onError(e);
        }
    }
}
