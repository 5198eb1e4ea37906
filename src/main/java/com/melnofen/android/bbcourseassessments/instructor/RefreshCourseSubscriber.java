/*
 * Handles the refresh fetch that follows the initial load, closing refresh loading before the
 * shared completion or error handling runs.
 */
package com.melnofen.android.bbcourseassessments.instructor;

public final class RefreshCourseSubscriber extends CourseAssessmentsPresenter.CourseAssessmentsSubscriber {
    public final LoadCourseSubscriber loadSubscriber;

    public RefreshCourseSubscriber(LoadCourseSubscriber loadSubscriber) {
        loadSubscriber.presenter.super();
        this.loadSubscriber = loadSubscriber;
    }

    /**
     * Left empty so the refresh does not call showLoading again; the loading state from the
     * initial load stays in place.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onCompleted() {
        // Runs only if the provider calls onComplete on its callback; otherwise neither the close
        // nor loadingFinished happens here.
        this.loadSubscriber.presenter.closeRefreshCourseLoading();
        super.onCompleted();
    }

    @Override
    public final void onError(Throwable th) {
        this.loadSubscriber.presenter.closeRefreshCourseLoading();
        super.onError(th);
    }
}
