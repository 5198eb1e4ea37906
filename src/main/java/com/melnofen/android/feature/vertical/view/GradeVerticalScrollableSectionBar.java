/*
 * Slides a header view up out of sight and back in response to scrolling of a bound RecyclerView,
 * while updateTargetImmediate also sets a content view's top margin to match. hide and show flip
 * shownState and call animateHeaderTo, which cancels a running animator and posts a
 * GradeSectionAnimator to the header with the start and target translations. updateTargetImmediate
 * applies the current state at once without animation. Every operation is skipped while animation
 * is disabled or header or content is unset.
 */
package com.melnofen.android.feature.vertical.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.GradeSectionAnimator;
import unnamed.ScrollVisibilityListener;

/**
 * 仿{@link VerticalScrollableSectionBar} 的动画效果实现
 */

public class GradeVerticalScrollableSectionBar {

    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public interface GradeHeaderVisibilityCallback {
        void onShow();
        void onHide();
    }

    // 0 = hidden, 1 = shown
    public int shownState = 1;

    public View header;

    public View content;

    /**
     * Cancelled in animateHeaderTo if still running before a new animation is posted.
     */
    public ValueAnimator animator;

    public boolean animationEnabled = true;

    public GradeHeaderVisibilityCallback visibilityCallback;

    public void setHeader(View header) {
        this.header = header;
    }

    public void setContent(View content) {
        this.content = content;
    }


    /**
     * The start is the header's current translation, so reversing mid-way continues from where the
     * header is; posting defers the start to the header's message queue.
     */
    public final void animateHeaderTo(final float targetY) {
        if (isAnimationBlocked()) {
            return;
        }

        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        final float fromY = header.getTranslationY();
        header.post(new GradeSectionAnimator(this, fromY, targetY));
    }

    public final boolean isAnimationBlocked() {
        return !animationEnabled || header == null || content == null;
    }

    public void setGradeHeaderVisibilityCallback(GradeHeaderVisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }



    public void setNeedDoAnimator(boolean needDoAnimator) {
        this.animationEnabled = needDoAnimator;
    }

    /**
     * The listener is returned so the caller can later remove it with removeOnScrollListener.
     */
    public RecyclerView.OnScrollListener bindRecycler(RecyclerView recyclerView) {
        ScrollVisibilityListener listener = new ScrollVisibilityListener(this);
        recyclerView.addOnScrollListener(listener);
        return listener;
    }

    public void hide() {
        if (isAnimationBlocked() || shownState == 0) {
            return;
        }
        shownState = 0;

        // A header 120 px tall is moved to a translation of -120.
        animateHeaderTo(0 - header.getHeight());
    }

    public boolean isShown() {
        return shownState == 1;
    }

    public void show() {
        if (isAnimationBlocked() || shownState == 1) {
            return;
        }
        shownState = 1;

        animateHeaderTo(0);
    }

    /**
     * Hidden moves the header up by its measured height and sets the content's top margin to 0;
     * shown resets the translation and sets the margin to the header's height, so content sits
     * below the header. The content's layout params must be MarginLayoutParams or the cast fails.
     */
    public void updateTargetImmediate() {
        if (isAnimationBlocked()) {
            return;
        }
        switch (shownState) {
            case 0: {
                header.setTranslationY(0 - header.getMeasuredHeight());
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                lp.topMargin = 0;
                content.setLayoutParams(lp);
                break;
            }

            case 1: {
                header.setTranslationY(0);
                int headerHeight = header.getHeight();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                lp.topMargin = headerHeight;
                content.setLayoutParams(lp);
                break;
            }
        }
    }
}
