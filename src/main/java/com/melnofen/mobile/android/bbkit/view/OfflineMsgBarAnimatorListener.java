/*
 * Watches the offline message bar's show or dismiss animation, blocking clicks while it runs and
 * applying the matching end state when it finishes. The dismissing flag picks which end branch
 * runs. Both end and cancel clear the bar's animator reference.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.animation.Animator;
import android.view.ViewGroup;

public final class OfflineMsgBarAnimatorListener implements Animator.AnimatorListener {

    public final BbKitOfflineMsgBar msgBar;
    public final boolean dismissing;

    public OfflineMsgBarAnimatorListener(BbKitOfflineMsgBar msgBar, boolean dismissing) {
        this.msgBar = msgBar;
        this.dismissing = dismissing;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Clicks stay off for the whole animation; only the dismiss end turns them back on.
        this.msgBar.msgBarView.setClickable(false);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.dismissing) {
            this.msgBar.msgBarView.setClickable(true);
            // Moves the bar view out of the parent and back into the target view, then resets its
            // slide offset to 0.
            this.msgBar.parentView.removeView(this.msgBar.msgBarView);
            this.msgBar.targetView.addView(this.msgBar.msgBarView);
            msgBar.msgBarView.setTranslationY(0.0f);
        } else {
            // The retry listener is called only while the target view is still on screen.
            if (this.msgBar.targetView.isShown() &&
                    this.msgBar.retryListener != null) {
                this.msgBar.retryListener.onRetry();
            }
            ViewGroup.LayoutParams layoutParams = msgBar.targetView.getLayoutParams();
            if (layoutParams != null) {
                // Height 0 collapses the target view; requestLayout is called even when there are
                // no layout params to change.
                layoutParams.height = 0;
            }
            msgBar.targetView.requestLayout();
        }
        msgBar.animator = null;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Also cleared on cancel, so the bar keeps no reference to a cancelled animator.
        msgBar.animator = null;
    }
}
