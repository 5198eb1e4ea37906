/*
 * Slides a target view between y 0 and minus its height over 250 ms, accelerating out on hide and
 * decelerating in on show. targetShownState records the requested state; hide and show return
 * early if it already matches, otherwise cancel a started animator and start a new one from the
 * current y, with SectionBarAnimationListener applying each update. updateTargetImmediate snaps
 * the view to the state without animation. All calls are skipped while animation is disabled or no
 * target view is set.
 */
package com.melnofen.android.feature.vertical.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import unnamed.SectionBarAnimationListener;

public class VerticalScrollableSectionBar {

    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    // 0 = hidden, 1 = shown
    public int targetShownState = 1;

    public View targetView;

    public ValueAnimator animator;

    public boolean animationEnabled = true;

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setNeedDoAnimator(boolean needDoAnimator) {
        this.animationEnabled = needDoAnimator;
    }

    /**
     * Only records the state; the view does not move until updateTargetImmediate runs.
     */
    public void setTargetShownState(boolean shown) {
        if (!animationEnabled || targetView == null) {
            return;
        }
        targetShownState = shown ? 1 : 0;
    }

    public boolean isShown() {
        return targetShownState == 1;
    }

    public void hide() {
        if (!animationEnabled || targetView == null) {
            return;
        }
        if (targetShownState == 0) {
            return;
        }
        targetShownState = 0;

        // Cancelling first keeps two animators from moving the view at once; the new one starts
        // from the current y, so a view 100 px tall at y -40 animates from -40 to -100.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }

        ValueAnimator newAnimator = ValueAnimator.ofFloat(targetView.getY(), -targetView.getHeight());
        newAnimator.setDuration(250);
        newAnimator.setInterpolator(accelerateInterpolator);
        newAnimator.addUpdateListener(new SectionBarAnimationListener(this, 1));
        newAnimator.start();
        animator = newAnimator;
    }

    public void show() {
        if (!animationEnabled || targetView == null) {
            return;
        }
        if (targetShownState == 1) {
            return;
        }
        targetShownState = 1;

        // Example: a show call while the view sits at y -40 animates from -40 to 0.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }

        ValueAnimator newAnimator = ValueAnimator.ofFloat(targetView.getY(), 0);
        newAnimator.setDuration(250);
        newAnimator.setInterpolator(decelerateInterpolator);
        newAnimator.addUpdateListener(new SectionBarAnimationListener(this, 0));
        newAnimator.start();
        animator = newAnimator;
    }

    public void updateTargetImmediate() {
        if (!animationEnabled || targetView == null) {
            return;
        }
        switch (targetShownState) {
            case 0: {
                // Uses the measured height, while hide animates to minus getHeight.
                targetView.setY(-targetView.getMeasuredHeight());
                break;
            }
            case 1: {
                targetView.setY(0);
                break;
            }
        }
    }
}
