/*
 * Receives a fetched overview on the main thread and drives the viewer's loading state. Foreground
 * subscribers (isBackground false) time the load and end the loading state on completion or error.
 * Background subscribers skip both. A background load with showLoading set chains a foreground
 * load. After a value, that load runs without the loading indicator and ends the loading state.
 * After an error, it shows loading again.
 */
package com.melnofen.android.assessmentoverview.base;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.util.PerformanceLogUtil;

import rx.Subscriber;

public final class AssessmentOverviewSubscriber extends Subscriber {
    public final boolean isBackground;
    public final boolean notifyViewer;
    public final AssessmentOverviewBasePresenter presenter;
    public final boolean showLoading;

    public AssessmentOverviewSubscriber(AssessmentOverviewBasePresenter assessmentOverviewBasePresenter, boolean isBackground, boolean showLoading, boolean notifyViewer) {
        this.presenter = assessmentOverviewBasePresenter;
        this.isBackground = isBackground;
        this.showLoading = showLoading;
        this.notifyViewer = notifyViewer;
    }

    public void onStart() {
        if (!this.isBackground) {
            PerformanceLogUtil.start("load_assessment_overview");
        }
        if (this.showLoading) {
            ((AssessmentOverviewBaseViewer) AssessmentOverviewBasePresenter.viewerForStart(this.presenter)).showLoading();
        }
    }

    public void onCompleted() {
        if (!this.isBackground) {
            PerformanceLogUtil.end("load_assessment_overview");
            ((AssessmentOverviewBaseViewer) AssessmentOverviewBasePresenter.viewerForCompletion(this.presenter)).loadingFinished();
        }
    }

    /**
     * A foreground error reaches the viewer as the CommonException, or as null for any other
     * throwable. A background error is dropped unless showLoading is set; in that case it is
     * retried as a foreground load.
     */
    public void onError(Throwable th) {
        if (!this.isBackground) {
            PerformanceLogUtil.end("load_assessment_overview");
            ((AssessmentOverviewBaseViewer) AssessmentOverviewBasePresenter.viewerForError(this.presenter)).handleException(th instanceof CommonException ? (CommonException) th : null);
            return;
        }
        if (this.showLoading) {
            this.presenter.loadAssessmentOverview(false, this.showLoading, this.notifyViewer);
        }
    }

    /**
     * Stores the value first, so showAssessmentOverview reads the new overview. Example:
     * checkRestore with showLoading true runs a background load that shows loading. Its value is
     * stored and shown, and a foreground load without loading starts; that load's onCompleted
     * calls loadingFinished.
     */
    public void onNext(Object obj) {
        this.presenter.updateAssessmentOverview((AssessmentOverview) obj, this.isBackground);
        if (this.isBackground && this.showLoading) {
            this.presenter.loadAssessmentOverview(false, false, this.notifyViewer);
        }
        if (this.notifyViewer) {
            this.presenter.showAssessmentOverview(this.presenter.mAssessmentOverview, this.presenter.mIsToPost);
        }
    }
}
