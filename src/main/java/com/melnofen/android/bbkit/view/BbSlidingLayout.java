/*
 * Shows content that slides in from the top or bottom and out again, tracking its progress in
 * mState. slideIn and slideOut only start a view animation and move the state to PENDING_SLIDE_IN
 * or PENDING_SLIDE_OUT. The shared animationInListener and animationOutListener objects receive
 * the animation callbacks. An optional alpha view can be kept as a child, and its reference is
 * dropped whenever that view is removed.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.bbkit.R;

/**
 * A pop up layout that slide in and out
 */
public class BbSlidingLayout extends FrameLayout implements SlidingLayout {

    /**
     * Read only when a view is added through addAsAlphaView; changing it later leaves an existing
     * alpha view as it is.
     */
    public boolean shouldAlpha = true;

    /**
     * State of this pop up layout
     */
    public enum SlidingState {
        HIDDEN, // Indicating currently not shown on screen
        PENDING_SLIDE_IN, // Sliding in queued
        PENDING_SLIDE_OUT,// Sliding out queued
        SLIDING,// This layout is doing slide-in/slide-out animation
        SHOWING// This layout is visible on screen
    }

    /**
     * Type of the animation run on this pop up layout
     */
    public enum SlidingType {
        FROM_BOTTOM, FROM_TOP
    }
    public BbSlidingLayout(Context context) {
        super(context);
        if(!isInEditMode()) {
            init();
        }
    }

    public BbSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            init();
        }
    }

    public BbSlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()) {
            init();
        }
    }


    public interface BbTopSlidingListener{
        void onSlideInFinish();
        void onSlideOutFinish();
        void onSlideInStart();
        void onSlideOutStart();
    }

    public View alphaView;
    public BbTopSlidingListener listener;

    protected SlidingType mSlidingType;
    protected SlidingState mState;

    public Animation slidingTopIn;
    public Animation slidingTopOut;

    public Animation slidingBottomIn;
    public Animation slidingBottomOut;

    /**
     * Besides answering, it clears a reference to a view that is no longer a child, so
     * getAlphaView never returns a detached view.
     */
    public final boolean isAlphaViewMissing() {
        if (alphaView == null) {
            return true;
        }
        if (indexOfChild(alphaView) == -1) {
            alphaView = null;
            return true;
        }
        return false;
    }

    public void addAsAlphaView(View view) {
        // Only one alpha view is kept at a time. The previous one is removed from this layout even
        // when the same view is passed again, and that view is then added back below.
        if (alphaView != null) {
            removeView(alphaView);
            alphaView = null;
        }

        if (view == null) {
            return;
        }

        if (this != view.getParent()) {
            addView(view);
        }

        alphaView = view;
        if(!shouldAlpha) {
            alphaView.setVisibility(View.GONE);
        }
        // Starts fully transparent and disabled, whatever its state was before.
        view.setAlpha(0);
        view.setEnabled(false);
    }

    public View getAlphaView() {
        return isAlphaViewMissing() ? null : alphaView;
    }

    public boolean getShouldAlpha() {
        return this.shouldAlpha;
    }

    @VisibleForTesting
    public SlidingState getSlidingState() {
        return mState;
    }

    @VisibleForTesting
    public SlidingType getSlidingType() {
        return mSlidingType;
    }

    public void init() {
        // Starts HIDDEN and INVISIBLE, so nothing is shown until a slide-in.
        mState = SlidingState.HIDDEN;

        // We are not showing any contents initially
        setVisibility(View.INVISIBLE);

        // All four animations share the two listener objects, so one in-listener handles entry
        // from either side.
        slidingTopIn = AnimationUtils.loadAnimation(getContext(), R.anim.sliding_top_in);
        slidingTopIn.setAnimationListener(animationInListener);

        slidingBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.sliding_bottom_in);
        slidingBottomIn.setAnimationListener(animationInListener);

        slidingTopOut = AnimationUtils.loadAnimation(getContext(), R.anim.sliding_top_out);
        slidingTopOut.setAnimationListener(animationOutListener);

        slidingBottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.sliding_bottom_out);
        slidingBottomOut.setAnimationListener(animationOutListener);
    }

    @Override
    public boolean isShow() {
        return this.mState != SlidingState.HIDDEN;
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        if (view == alphaView) {
            alphaView = null;
        }
    }

    /**
     * Field initializers run before any constructor body, so these objects exist when init
     * attaches them, even though they are declared after it.
     */
    public final BbSlidingLayoutShowListener animationInListener = new BbSlidingLayoutShowListener(this);
    public final BbSlidingLayoutHideListener animationOutListener = new BbSlidingLayoutHideListener(this);

    @Override
    public void slideIn() {
        slideIn(SlidingType.FROM_TOP);
    }

    @Override
    public void slideOut() {
        // Leaves the way it came in, using the type recorded by the last slideIn(type).
        slideOut(mSlidingType);
    }

    public void slideIn(final SlidingType type) {
        // Ignored while entering, showing or sliding. From PENDING_SLIDE_OUT, the in-animation
        // replaces the out-animation that was already started.
        if (mState == SlidingState.PENDING_SLIDE_IN ||
            mState == SlidingState.SHOWING ||
            mState == SlidingState.SLIDING) {
            return;
        }
        mSlidingType = type;

        if (mState != SlidingState.HIDDEN && mState != SlidingState.PENDING_SLIDE_OUT) {
            return;
        }
        mState = SlidingState.PENDING_SLIDE_IN;

        // For example, slideIn(FROM_BOTTOM) from HIDDEN records FROM_BOTTOM, moves to
        // PENDING_SLIDE_IN and starts slidingBottomIn; a later slideOut() then plays
        // slidingBottomOut.
        switch (type) {
            case FROM_BOTTOM:
                startAnimation(slidingBottomIn);
                break;
            case FROM_TOP:
                startAnimation(slidingTopIn);
                break;
        }
    }

    public void slideOut(final SlidingType type) {
        // Mirrors slideIn: accepted from SHOWING, or from PENDING_SLIDE_IN, where startAnimation
        // replaces the pending in-animation. Ignored when hidden, already leaving or sliding.
        if (mState == SlidingState.PENDING_SLIDE_OUT ||
            mState == SlidingState.HIDDEN ||
            mState == SlidingState.SLIDING) {
            return;
        }

        if (mState != SlidingState.SHOWING && mState != SlidingState.PENDING_SLIDE_IN) {
            return;
        }
        mState = SlidingState.PENDING_SLIDE_OUT;

        switch (type) {
            case FROM_BOTTOM:
                startAnimation(slidingBottomOut);
                break;
            case FROM_TOP:
                startAnimation(slidingTopOut);
                break;
        }
    }

    public void setListener(BbTopSlidingListener listener) {
        this.listener = listener;
    }

    public void setShouldAlpha(boolean shouldAlpha) {
        this.shouldAlpha = shouldAlpha;
    }
}
