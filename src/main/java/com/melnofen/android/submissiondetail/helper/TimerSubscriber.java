/*
 * Receives the per-second ticks started by AssessmentTimerHelper.start. It stores each tick into
 * the helper's elapsedTime and forwards it to the helper's listener, together with the submitted
 * flag given at construction.
 */
package com.melnofen.android.submissiondetail.helper;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public final class TimerSubscriber extends Subscriber {

    public final boolean forceUpdate;

    public TimerSubscriber(boolean isSubmitted) {
        this.forceUpdate = isSubmitted;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        // Errors are only logged; the listener is not told.
        if (e != null) {
            Logr.error("AssessmentTimerHelper", "Exception caught", e);
        }
    }

    @Override
    public final void onNext(Object t) {
        //保存记录对应的时间
        AssessmentTimerHelper.elapsedTime = (long) t;
        //更新对应的Listener
        if (AssessmentTimerHelper.listener != null) {
            AssessmentTimerHelper.listener.onTimeChanged(AssessmentTimerHelper.elapsedTime, AssessmentTimerHelper.initialNotifyPending, forceUpdate);
            // Cleared only after a listener has been told, so the initial flag waits for the first
            // tick that has a receiver.
            AssessmentTimerHelper.initialNotifyPending = false;
        }
    }

}
