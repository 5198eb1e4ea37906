package com.melnofen.android.bblearncourses.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the steps of the "replace class section" transition. For each step the callback prepares
 * its views, gives the animator to play (or none) and is told when the step starts and ends.
 * start() plays the button fade-out and then brings in the date picker and the kept section; the
 * class list slide-in is started on its own once the classes are loaded.
 */
public class AptScheduleReplaceAnimator {

    public enum AnimatorStep {
        BUTTON_FADE_OUT,
        DATE_PICKER_AND_KEEP_SECTION_IN,
        RECYCLER_VIEW_SLIDE_IN
    }

    /**
     * Implemented by the page that owns the animated views.
     */
    public interface AptScheduleReplaceAnimatorCallback {
        void onScheduleReplaceBeforeAnimator(AnimatorStep animatorStep);

        void onScheduleReplaceAnimator(AnimatorStep animatorStep, boolean isStart);

        Animator getScheduleReplaceAnimatorSet(AnimatorStep animatorStep);
    }

    private final AptScheduleReplaceAnimatorCallback callback;

    public AptScheduleReplaceAnimator(AptScheduleReplaceAnimatorCallback callback) {
        this.callback = callback;
    }

    public void start() {
        startAnimation(AnimatorStep.BUTTON_FADE_OUT, AnimatorStep.DATE_PICKER_AND_KEEP_SECTION_IN);
    }

    public void startAnimation(AnimatorStep animatorStep) {
        startAnimation(animatorStep, null);
    }

    /**
     * Plays one step; when it ends, the next step (if any) is played. A step without an animator
     * starts and ends at once.
     */
    private void startAnimation(final AnimatorStep animatorStep, final AnimatorStep nextStep) {
        callback.onScheduleReplaceBeforeAnimator(animatorStep);
        Animator animator = callback.getScheduleReplaceAnimatorSet(animatorStep);
        if (animator == null) {
            callback.onScheduleReplaceAnimator(animatorStep, true);
            callback.onScheduleReplaceAnimator(animatorStep, false);
            if (nextStep != null) {
                startAnimation(nextStep, null);
            }
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onScheduleReplaceAnimator(animatorStep, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                callback.onScheduleReplaceAnimator(animatorStep, false);
                if (nextStep != null) {
                    startAnimation(nextStep, null);
                }
            }
        });
        animator.start();
    }
}
