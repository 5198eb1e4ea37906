/*
 * Keeps one process-wide seconds counter in static fields. An Rx interval ticks on the computation
 * scheduler and delivers on the main thread to a TimerSubscriber, which writes elapsedTime and
 * notifies the single registered listener. start creates a new interval only when elapsedTime is
 * zero and no live subscription exists, so a stopped timer must be reset before it can run again.
 * stopTimer copies the current count into lastTimeDuration before unsubscribing.
 */
package com.melnofen.android.submissiondetail.helper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提供全局计时功能
 */
public class AssessmentTimerHelper {

    public static Subscription subscription;
    public static long elapsedTime;
    public static long lastTimeDuration;
    public static TimeChangeListener listener;
    /**
     * Set true on each registration and cleared by the first tick that reaches a listener, so that
     * tick is reported as the initial time.
     */
    public static boolean initialNotifyPending;

    //开始计时器
    public static void start(boolean isSubmitted) {
        // The first interval value is 0 and arrives at once, so elapsedTime counts whole seconds
        // since start; after three ticks it holds 2.
        if (elapsedTime == 0 && (subscription == null || subscription.isUnsubscribed())) {
            //每间隔一秒计时一次
            subscription = Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TimerSubscriber(isSubmitted));
        }
    }

    //重置计时器和执行时间
    public static void reset() {
        stopTimer();
        elapsedTime = 0;
    }

    //设置计时器监听
    public static void registerTimeChangeListener(TimeChangeListener timeChangeListener) {
        listener = timeChangeListener;
        initialNotifyPending = true;
        // A listener registered while a count exists gets it immediately, flagged as initial;
        // initialNotifyPending stays true, so the next tick is also flagged initial.
        if (listener != null && elapsedTime > 0) {
            listener.onTimeChanged(elapsedTime, true, false);
        }
    }

    //解绑计时器监听
    public static void deregisterTimeChangeListener(TimeChangeListener timeChangeListener) {
        // Only the current listener is cleared, so deregistering an older listener leaves a newer
        // one in place.
        if (timeChangeListener == listener) {
            listener = null;
        }
    }

    //停止计时器，并记录本次计时总时长
    public static void stopTimer() {
        // Recorded even when no timer is running; reset calls this before zeroing elapsedTime, so
        // the duration survives the reset.
        lastTimeDuration = elapsedTime;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    //获取最后一次的计时总时长
    public static long getLastTimeDuration() {
        return lastTimeDuration;
    }

    //监听器接口
    public interface TimeChangeListener {
        void onTimeChanged(long elapsedTime, boolean isInitialTime, boolean isSubmitted);
    }

}
