package com.melnofen.android.bbcourseassessments.instructor;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

/**
 * Reloads the course assessments when the user retries after an offline message.
 */
public final class CourseAssessmentsRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseAssessmentsPresenter.CourseAssessmentsSubscriber subscriber;

    /**
     * Holds the subscriber only to reach its presenter when the user retries.
     */
    public CourseAssessmentsRetryAction(CourseAssessmentsPresenter.CourseAssessmentsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void retry() {
        // Retry reruns the presenter's full course assessment load.
        this.subscriber.presenter.loadCourseAssessments();
    }
}
