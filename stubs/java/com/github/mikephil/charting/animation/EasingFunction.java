// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** An easing curve: maps animation progress 0..1 to a phase. */
public interface EasingFunction extends TimeInterpolator {
    @Override
    float getInterpolation(float input);
}
