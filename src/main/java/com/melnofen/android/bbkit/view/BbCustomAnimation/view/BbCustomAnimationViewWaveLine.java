/*
 * View that adds a custom drawable state once its line-fade drawable reports that the wave has
 * ended, so state-based resources can react. The flag is cleared again when the animation ends,
 * and each change is applied through refreshDrawableState.
 */
package com.melnofen.android.BbKit.view.BbCustomAnimation.view;

import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.drawable.BbCustomAnimationDrawableLineFade;

public class BbCustomAnimationViewWaveLine extends BbCustomAnimationView implements BbCustomAnimationDrawableLineFade.BbWaveLineAnimationListener {
    /**
     * Single-attribute state set that is merged into the view's drawable state while waveEnded is
     * true.
     */
    public static final int[] waveEndState = {R.attr.state_wave_end};

    public boolean waveEnded;

    public BbCustomAnimationViewWaveLine(Context context) {
        super(context);
        waveEnded = false;
        registerWaveListener();
    }

    public BbCustomAnimationViewWaveLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        waveEnded = false;
        registerWaveListener();
    }

    public BbCustomAnimationViewWaveLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        waveEnded = false;
        registerWaveListener();
    }

    /**
     * Registers only when the drawable is a line-fade drawable. For any other drawable, onWaveEnd
     * is never called and waveEnded stays false.
     */
    public final void registerWaveListener() {
        if (getDrawable() instanceof BbCustomAnimationDrawableLineFade) {
            ((BbCustomAnimationDrawableLineFade) getDrawable()).setBbWaveLineAnimationListener(this);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asking the superclass for one extra slot leaves room for the wave-end attribute that
        // mergeDrawableStates writes.
        int[] superState = super.onCreateDrawableState(extraSpace + 1);
        if (waveEnded) {
            mergeDrawableStates(superState, waveEndState);
        }
        return superState;
    }

    @Override
    public void onCustomizeAnimationEnd() {
        // Cleared before calling super so any state refresh that follows no longer includes the
        // wave-end state.
        waveEnded = false;
        super.onCustomizeAnimationEnd();
    }

    @Override
    public void onWaveEnd() {
        // refreshDrawableState triggers onCreateDrawableState, which now merges in waveEndState.
        waveEnded = true;
        refreshDrawableState();
    }
}
