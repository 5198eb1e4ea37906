/*
 * Shows and hides one expandable view, either at once or by sliding a second view (and optionally
 * a bottom view) along translationY by the expandable view's height. expand and shrink measure
 * that height, pick the instant or animated path, and animated runs go through animateTranslation,
 * which builds one AnimatorSet. The in-animation flag keeps runs from overlapping, and the
 * expanded flag is only updated once a run ends. Listeners hear START, per-frame UPDATE and END
 * from animated runs, and onExpanded only from the instant path, posted to the expandable view's
 * message queue.
 */
package com.melnofen.android.BbKit.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.melnofen.android.BbFoundation.log.Logr;

import java.util.ArrayList;
import java.util.List;

public class BbExpandableContainerHelper {

    protected View mExpandView;
    protected boolean mIsExpanded = false;
    protected View mViewToTranslateForAnim;
    /**
     * Optional animators that join the set and play together with the translation, one for
     * expanding and one for shrinking; they take the set's duration and interpolator.
     */
    public Animator extraExpandAnimation, extraShrinkAnimation;
    /**
     * True from the start of animateTranslation until its set ends; while it is set, further
     * animated runs are ignored.
     */
    public boolean inAnimation = false;
    public View bottomTransformedView;
    /**
     * Resting translationY of the bottom view, captured in setBottomTransformedView and restored
     * when a shrink run ends.
     */
    public float bottomTranslationY;
    public List<OnExpandListener> expandListeners = new ArrayList<OnExpandListener>();

    /**
     * Adding a listener that is already registered is a no-op, so each listener is called at most
     * once per event.
     */
    public void addOnExpandAnimationListener(OnExpandListener listener) {
        if (!expandListeners.contains(listener)) {
            this.expandListeners.add(listener);
        }
    }


    /**
     * Duration in milliseconds, applied by the AnimatorSet to every animator in a run, including
     * the extra ones.
     */
    public long duration = 800l;
    public enum AnimationPhase {START, UPDATE, END}

    public interface OnExpandListener {
        void onExpandAnimationStart(boolean expanded);

        void onExpandAnimationUpdate(boolean expanded, float fraction);

        void onExpandAnimationEnd(boolean expanded);

        void onExpanded(boolean expanded);
    }

    public void expand(boolean anim) {
        if (null == mExpandView) {
            Logr.error("BbExpandableBaseContainer", "view to expand is null !!!");
            return;
        }
        // Worked example: with a height of 200 and both views at translationY 0, the moving view
        // is set to -200 and animated back to 0; a bottom view at 50 is moved to -150 and animated
        // back to 50.
        final int expandHeight = measureExpandHeight();
        // The pre-offset is skipped while a run is in progress, so a repeated call does not make
        // the views jump; animateTranslation then ignores the call as well.
        if (anim && !inAnimation && null != mViewToTranslateForAnim) {
            mViewToTranslateForAnim.setTranslationY(-expandHeight);
            if (null != bottomTransformedView) {
                bottomTransformedView.setTranslationY(bottomTransformedView.getTranslationY() - expandHeight);
            }
        }
        // The view is made visible before the slide starts, so it is already laid out under the
        // moving view as that view slides back.
        mExpandView.setVisibility(View.VISIBLE);

        if (anim && null != mViewToTranslateForAnim) {
            animateTranslation(
                    "translationY",
                    mViewToTranslateForAnim.getTranslationY(),
                    null != bottomTransformedView ? bottomTransformedView.getTranslationY() : 0f,
                    expandHeight,
                    true);

        } else {
            // Without animation, or with no view to move, the state flips at once and listeners
            // get onExpanded but none of the START/UPDATE/END callbacks.
            mIsExpanded = true;
            notifyExpanded(true);
        }
    }

    /**
     * Returns -1 when there is no expandable view. Otherwise it uses the laid-out height if that
     * is positive, and measures the view if it has not been laid out yet.
     */
    public final int measureExpandHeight() {
        if (null == mExpandView) {
            return -1;
        }
        if (mExpandView.getHeight() > 0) {
            return mExpandView.getHeight();
        }
        // Assumes layout params are already set, since a view that has not been laid out still has
        // to be measured from them.
        int viewHeight = mExpandView.getLayoutParams().height;
        // A value of zero or more is an exact pixel height, and it is measured with that exact
        // height.
        if (viewHeight > -1) {
            mExpandView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY));
        } else if (viewHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || viewHeight == ViewGroup.LayoutParams.FILL_PARENT) {
            mExpandView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.AT_MOST);
        } else {
            // Reached for WRAP_CONTENT; a spec of 0 means UNSPECIFIED with size 0, so the view
            // reports its natural height.
            mExpandView.measure(0, 0);
        }
        return mExpandView.getMeasuredHeight();
    }


    /**
     * Fans one animation phase out to every listener. START and END are sent with a fraction of
     * -1, and UPDATE with the translation animator's fraction from 0 to 1.
     */
    public final void notifyExpandAnimation(final boolean expanded, final float fraction, final AnimationPhase phase) {

        if (null != expandListeners) {

            for (final OnExpandListener listener : expandListeners) {
                switch (phase) {
                    case START:
                        listener.onExpandAnimationStart(expanded);
                        break;
                    case UPDATE:
                        listener.onExpandAnimationUpdate(expanded, fraction);
                        break;
                    case END:
                        listener.onExpandAnimationEnd(expanded);
                        break;
                }
            }
        }
    }

    public View getBottomTransformedView() {
        return this.bottomTransformedView;
    }

    /**
     * Listeners run later on the expandable view's thread, not during this call; mExpandView must
     * be non-null, which expand and shrink check before getting here.
     */
    public final void notifyExpanded(final boolean expanded) {
        mExpandView.post(new Runnable() {
            @Override
            public void run() {
                if (null != expandListeners) {
                    for (final OnExpandListener listener : expandListeners) {
                        listener.onExpanded(expanded);
                    }
                }
            }
        });
    }

    public void setViewToTranslateForAnim(View viewToTranslateForAnim) {
        this.mViewToTranslateForAnim = viewToTranslateForAnim;
    }

    /**
     * Ignored while another run is in progress, so overlapping calls never start a second set. The
     * moving view goes from `from` to `from + delta`, and the bottom view from `bottomFrom` to `bottomFrom +
     * delta`.
     */
    public final void animateTranslation(String animProperty, final float from, final float bottomFrom, final float delta, final boolean expanded) {

        if(inAnimation){
            return;
        }

        final ArrayList<Animator> animators = new ArrayList<Animator>();

        // Set before the animators are built, so a call made from a listener during START is
        // already rejected.
        inAnimation = true;
        ValueAnimator extraTransformAnim = ObjectAnimator.ofFloat(mViewToTranslateForAnim, animProperty, from, from + delta);
        extraTransformAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction comes only from the moving view's animator; the bottom view and the
                // extra animators do not report progress.
                notifyExpandAnimation(expanded, animation.getAnimatedFraction(), AnimationPhase.UPDATE);
            }
        });
        animators.add(extraTransformAnim);

        if (null != bottomTransformedView) {
            animators.add(ObjectAnimator.ofFloat(bottomTransformedView, animProperty, bottomFrom, bottomFrom + delta));
        }

        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                notifyExpandAnimation(expanded, -1f, AnimationPhase.START);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the END listeners run, so a listener may start a new run from
                // onExpandAnimationEnd.
                inAnimation = false;

                // After shrinking, both views go back to their resting translations and the
                // expandable view is removed from layout, which keeps them in place because the
                // space it took is gone.
                if (!expanded) {
                    mViewToTranslateForAnim.setTranslationY(0);
                    if(bottomTransformedView != null){
                        bottomTransformedView.setTranslationY(bottomTranslationY);
                    }
                    mExpandView.setVisibility(View.GONE);
                }
                notifyExpandAnimation(expanded, -1f, AnimationPhase.END);
                // Set after the END listeners run, so during onExpandAnimationEnd isExpanded still
                // returns the previous state.
                mIsExpanded = expanded;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        if (expanded) {
            if (null != extraExpandAnimation) {
                animators.add(extraExpandAnimation);
            }

        } else {
            if (null != extraShrinkAnimation) {
                animators.add(extraShrinkAnimation);
            }
        }


        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        // All animators start together; the run ends, and the END listeners fire, once the longest
        // one has finished.
        set.playTogether(animators);
        set.start();
    }

    public void shrink(boolean anim) {
        if (null == mExpandView) {
            Logr.error("BbExpandableBaseContainer", "view to expand is null !!!");
            return;
        }
        // The delta is negative here: with a height of 200 and the moving view at 0, it animates
        // from 0 to -200.
        final int expandHeight = measureExpandHeight();


        if (anim && null != mViewToTranslateForAnim) {
            animateTranslation("translationY",
                    mViewToTranslateForAnim.getTranslationY(),
                    null != bottomTransformedView ? bottomTransformedView.getTranslationY() : 0f,
                    -expandHeight,
                    false);
        } else {
            // The instant path hides the view but leaves the current translations as they are.
            mExpandView.setVisibility(View.GONE);
            mIsExpanded = false;
            notifyExpanded(false);
        }
    }

    /**
     * Picks the direction from the state recorded at the end of the last run, so a toggle during
     * an animated run uses the old state and the animated part is ignored.
     */
    public void toggleExpand(boolean anim) {
        if (mIsExpanded) {
            shrink(anim);
        } else {
            expand(anim);
        }
    }


    public boolean isExpanded() {
        return mIsExpanded;
    }

    public boolean isInAnimation() {
        return inAnimation;
    }

    public void removeOnExpandAnimationListener(OnExpandListener listener) {
        if (expandListeners.contains(listener)) {
            this.expandListeners.remove(listener);
        }
    }


    public void setBottomTransformedView(View bottomTransformedView) {
        this.bottomTransformedView = bottomTransformedView;
        // The view must be non-null, because its current translationY is read here as the resting
        // value for later shrinks.
        this.bottomTranslationY = bottomTransformedView.getTranslationY();
    }

    public void setExpandView(View expandView) {
        this.mExpandView = expandView;
    }


    public void setExtraExpandAnimation(Animator extraExpandAnimation) {
        this.extraExpandAnimation = extraExpandAnimation;
    }

    public void setExtraShrinkAnimation(Animator extraShrinkAnimation) {
        this.extraShrinkAnimation = extraShrinkAnimation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
