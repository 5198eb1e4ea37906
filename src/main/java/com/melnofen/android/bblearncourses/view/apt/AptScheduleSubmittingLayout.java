/*
 * Status bar for saving a class schedule. setActiveText shows a saving text on START, a success
 * text on SUCCESS and empty text for any other state. slideIn moves the bar up to translationY 0,
 * and slideOut moves it down by its measured height. Each slide cancels the other's running
 * animator, and the view's visibility plus the two animator fields decide whether a call does
 * anything. The optional slide listener is told when a slide finishes.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.view.BbSubmittingLayout;

public class AptScheduleSubmittingLayout extends BbSubmittingLayout {
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator slideOutAnimator;

    /**
     * Receives onSlideInEnd and onSlideOutEnd after a slide completes. Null means no callbacks are
     * sent.
     */
    private AptScheduleSubmittingLayout.AptSubmitSlideListener slideListener;

    public void setSlideListener(AptScheduleSubmittingLayout.AptSubmitSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public AptScheduleSubmittingLayout(Context context) {
        super(context);
    }

    public AptScheduleSubmittingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AptScheduleSubmittingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setActiveText(BbTextView viewById, BbSubmittingLayout.ActivePattern refPattern, int visibility, BbSubmittingLayout.ActivePatternState state) {
        String text = "";

        Resources resources = getResources();
        switch (state) {
            case START: {
                text = resources.getString(R.string.student_apt_class_schedule_text_saveing);
                break;
            }

            case SUCCESS: {
                text = resources.getString(R.string.student_apt_class_schedule_text_save_success);
                break;
            }

            default:
                break;
        }

        viewById.setText(text);
    }

    /**
     * isStarted stays true from start() until the animator ends or is cancelled.
     */
    private boolean isAnimating(ObjectAnimator animator) {
        return animator != null && animator.isStarted();
    }

    /**
     * Listeners are removed before cancel, so a cancelled slide never runs its end callback. A
     * cancelled slide-out neither hides the view nor reports onSlideOutEnd, and a cancelled
     * slide-in never reports onSlideInEnd.
     */
    private void cancelAnimator(ObjectAnimator animator) {
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    public void slideIn(long duration) {
        // This is read before cancelling, because cancelling clears isStarted.
        boolean wasSlidingOut = isAnimating(slideOutAnimator);
        cancelAnimator(slideOutAnimator);

        // Nothing to do if the view is already shown (and was not sliding out) or already sliding in.
        if ((getVisibility() == VISIBLE && !wasSlidingOut) || isAnimating(slideInAnimator)) {
            return;
        }

        // Starts one measured height below its resting place, or where a cancelled slide-out left
        // it, and moves to 0. If the view has not been measured yet, the height is 0 and no
        // movement is visible.
        slideInAnimator = ObjectAnimator.ofFloat(this, "translationY", wasSlidingOut ? getTranslationY() : getMeasuredHeight(), 0.0f);
        // The view is made visible before the animator starts, so the animation frames are drawn.
        setVisibility(View.VISIBLE);
        slideInAnimator.setDuration(duration);
        slideInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (slideListener != null) {
                    slideListener.onSlideInEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slideInAnimator.start();
    }

    public void slideOut(long duration) {
        cancelAnimator(slideInAnimator);

        // A view that is already gone, or already sliding out, is left as it is.
        if (getVisibility() == View.GONE || isAnimating(slideOutAnimator)) {
            return;
        }

        slideOutAnimator = ObjectAnimator.ofFloat(this, "translationY", 0.0f, getMeasuredHeight());
        slideOutAnimator.setDuration(duration);
        slideOutAnimator.start();
        // The listener is added after start, but the end callback still arrives, hiding the view
        // and then notifying the slide listener.
        slideOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting GONE lets a later slideIn pass its visibility check and animate again.
                setVisibility(View.GONE);
                if (slideListener != null) {
                    slideListener.onSlideOutEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public interface AptSubmitSlideListener {
            void onSlideInEnd();
            void onSlideOutEnd();
        }
}
