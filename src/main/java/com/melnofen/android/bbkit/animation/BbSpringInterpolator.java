/*
 * A time interpolator for a spring effect: a cosine that swings around 1 and fades by a damping
 * factor, so values overshoot and settle.
 */
package com.melnofen.android.BbKit.animation;

import android.animation.TimeInterpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

public class BbSpringInterpolator implements TimeInterpolator {
    public int mOvershootCount;
    public float mSpringDamping;

    public BbSpringInterpolator() {
        mOvershootCount = 1;
        mSpringDamping = 0.8f;
    }

    public BbSpringInterpolator(@IntRange(from = 0) int overshootCount) {
        mSpringDamping = 0.8f;
        mOvershootCount = overshootCount;
    }

    public BbSpringInterpolator(int overshootCount, @FloatRange(from = 0.0, fromInclusive = false,
        to = 1.0, toInclusive = false) float damping) {
        mOvershootCount = overshootCount;
        mSpringDamping = damping;
    }

    @Override
    public float getInterpolation(float input) {
        // For every overshoot count n the angle at input 1 is π(n + 0.5), where the cosine is 0,
        // so the output runs from 0 at input 0 to exactly 1 at input 1.
        float decay = 0.5f * (float) mOvershootCount + 0.25f;
        double angle = 2 * Math.PI * input * decay;

        // The swing shrinks from full size down to 1 - damping. With the defaults (1, 0.8), input
        // 0.5 gives angle 0.75π, cosine -0.707, factor 0.447, so the output is about 1.32.
        return -1 * (float) Math.cos(angle) * (float) Math.pow(1 - mSpringDamping, input)+ 1.0f;
    }
}
