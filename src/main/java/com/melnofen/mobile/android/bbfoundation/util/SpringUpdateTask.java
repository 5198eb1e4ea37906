package com.melnofen.mobile.android.bbfoundation.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that steps a damped spring simulation, reports each step to the spring's
 * listener and cancels itself once the spring has settled.
 */
public final class SpringUpdateTask extends TimerTask {

    public final BbSpring spring;
    // The timer startSpring set just before making this task.
    private final Timer timer;

    public SpringUpdateTask(final BbSpring spring) {
        this.spring = spring;
        this.timer = spring.timer;
    }

    @Override
    public boolean cancel() {

        // Also cancels its Timer and, while that is still the spring's, clears the reference, then
        // fires onSpringEnded. From run() this happens on the timer thread.
        final boolean res = super.cancel();
        timer.cancel();
        if (spring.timer != timer) {
            return res;
        }
        spring.timer = null;

        if (spring.updateListener != null) {
            spring.updateListener.onSpringEnded();
        }
        return res;
    }

    @Override
    public void run() {

        // Order matters: velocity uses the old target and position, and target accumulates the old
        // position before position moves.
        spring.velocity = -0.65f * spring.target - 0.95f * spring.position;
        spring.target += spring.position;
        spring.position += spring.velocity;

        if (spring.updateListener != null) {
            spring.updateListener.onSpringUpdated(spring.velocity, spring.position, spring.target);
        }

        // The int cast truncates toward zero, so any target in (-1,1) counts as settled.
        if ((int)spring.target == 0 && Math.abs(spring.velocity) < 0.5f && Math.abs(spring.position) < 0.5f) {
            cancel();
        }
    }
}
