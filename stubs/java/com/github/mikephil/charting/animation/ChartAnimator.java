// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Animates the chart's x and y phases from 0 to 1; the renderers scale what they draw by them, and
 * the listener redraws the chart on each frame.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, null);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateXY(durationMillisX, durationMillisY, null, null);
    }

    public void animateXY(int durationMillisX, int durationMillisY, EasingFunction easingX, EasingFunction easingY) {
        // The longer animation drives the redraws.
        ValueAnimator x = start(durationMillisX, easingX, true, durationMillisX > durationMillisY);
        ValueAnimator y = start(durationMillisY, easingY, false, durationMillisX <= durationMillisY);
        x.start();
        y.start();
    }

    public void animateX(int durationMillis, EasingFunction easing) {
        start(durationMillis, easing, true, true).start();
    }

    private ValueAnimator start(int durationMillis, TimeInterpolator easing, final boolean x, final boolean redraw) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing != null ? easing : new LinearInterpolator());
        if (x) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        animator.addUpdateListener(animation -> {
            float phase = (Float) animation.getAnimatedValue();
            if (x) {
                mPhaseX = phase;
            } else {
                mPhaseY = phase;
            }
            if (redraw && mListener != null) {
                mListener.onAnimationUpdate(animation);
            }
        });
        return animator;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
