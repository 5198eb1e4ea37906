/*
 * Hides the popup fragment's progress bar when its animation ends; the other animation callbacks
 * do nothing.
 */
package com.melnofen.android.bbfileview;

import android.animation.Animator;
import android.view.View;

public final class ProgressBarAnimatorListener implements Animator.AnimatorListener {
    public final DispatchRunnable holder;

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    public ProgressBarAnimatorListener(DispatchRunnable holder) {
        this.holder = holder;
    }

    /**
     * The holder's target must be a PopupFragmentHolder, or the cast throws ClassCastException.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ((PopupFragmentHolder) this.holder.target).webFragment.mProgressBar.setVisibility(View.GONE);
    }
}
