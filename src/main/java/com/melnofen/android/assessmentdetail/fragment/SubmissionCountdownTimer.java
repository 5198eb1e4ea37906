/*
 * Ticks once a second and spends the presenter's mTimerClickTime at one unit per tick, keeping
 * mAllowSubmission true while units remain. Example: starting at 2, the first two ticks leave 1
 * and then 0 with submission allowed, and a third tick sets the flag false. onFinish changes
 * nothing, so the flag keeps its last value.
 */
package com.melnofen.android.assessmentdetail.fragment;

import android.os.CountDownTimer;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Counts down the remaining click time, allowing submission while it is not zero.
 */
public final class SubmissionCountdownTimer extends CountDownTimer {
    public final AssessmentDetailPresenter presenter;

    public SubmissionCountdownTimer(AssessmentDetailPresenter presenter, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.presenter = presenter;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (presenter.mTimerClickTime != 0L) {
            presenter.mTimerClickTime = presenter.mTimerClickTime - 1L;
            presenter.mAllowSubmission = true;
            Logr.info("Print Time:" + presenter.mTimerClickTime);
        } else {
            presenter.mAllowSubmission = false;
        }
    }

    @Override
    public final void onFinish() {

    }
}
