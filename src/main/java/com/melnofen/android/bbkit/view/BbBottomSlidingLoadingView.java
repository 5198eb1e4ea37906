/*
 * Bar that slides up from the bottom and runs a BbLoadingView animation while visible. It acts as
 * its own sliding listener: the animation starts when slide-in finishes and is reset when
 * slide-out finishes. slideOut(successful) plays an ok or error ending, deferred through a
 * BbBottomSlidingLoadingListener if the bar is still coming in. When that ending finishes, the
 * callback slides the bar out, restores this view as sliding listener and reports the result to
 * the LoadingFinishedListener.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.melnofen.android.bbkit.R;

/**
 * Bottom sliding loading view for showing loading animation of sliding from the bottom
 */
public class BbBottomSlidingLoadingView extends BbSlidingLayout
        implements BbLoadingView.BbLoadingCallback, BbSlidingLayout.BbTopSlidingListener {

    public interface LoadingFinishedListener {
        void onLoadingFinished(boolean successful);
    }

    protected BbLoadingView mLoadingView;

    public LoadingFinishedListener loadingFinishedListener;

    public BbBottomSlidingLoadingView(final Context context) {
        super(context);
    }

    public BbBottomSlidingLoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BbBottomSlidingLoadingView(final Context context,
                                      final AttributeSet attrs,
                                      final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();

        // Clickable, so the bar consumes touches instead of passing them to views behind it.
        setClickable(true);
        setBackgroundResource(R.color.bottom_sliding_loading_view_background);

        // add a line
        final View line = new View(getContext());
        // A one-pixel divider, since layout param sizes are in pixels, pinned to the top edge.
        final FrameLayout.LayoutParams lineLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
        lineLayoutParams.gravity = Gravity.TOP;
        line.setLayoutParams(lineLayoutParams);
        line.setBackgroundResource(R.color.bottom_sliding_loading_view_line);
        addView(line);

        // loading view
        mLoadingView = new BbLoadingView(getContext());

        // set layout params
        final FrameLayout.LayoutParams loadingViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        loadingViewParams.gravity = Gravity.CENTER;
        mLoadingView.setLayoutParams(loadingViewParams);
        mLoadingView.setFocusable(false);
        mLoadingView.setColorStyle(BbLoadingView.ColorStyle.MAGENTA_GREEN);

        // Added as an alpha view of the sliding base, then reset so it stays idle until slide-in
        // finishes.
        addAsAlphaView(mLoadingView);
        mLoadingView.reset();
        // Registers this view as the loading callback, so onBbLoadingAnimationFinish runs when the
        // ending animation completes.
        mLoadingView.setListener(this);

        // set listener
        setListener(this);
    }

    @Override
    public void onBbLoadingAnimationFinish(final boolean successful) {
        // Starts the base class slide-out with no further result handling.
        super.slideOut();
        // Reinstates this view as sliding listener, replacing any BbBottomSlidingLoadingListener
        // that slideOut installed while the bar was still coming in.
        setListener(this);

        if (loadingFinishedListener != null) {
            loadingFinishedListener.onLoadingFinished(successful);
        }
    }

    @Override
    public void onSlideInFinish() {
        // Starts the loading animation only once the bar is fully in.
        if (mLoadingView != null) {
            mLoadingView.loading();
        }
    }

    @Override
    public void onSlideInStart() {

    }

    @Override
    public void onSlideOutFinish() {
        // Resets the animation after the bar has left, ready for the next slide-in.
        if (mLoadingView != null) {
            mLoadingView.reset();
        }
    }

    @Override
    public void onSlideOutStart() {
    }

    public void setLoadingFinishedListener(final LoadingFinishedListener loadingFinishedListener) {
        this.loadingFinishedListener = loadingFinishedListener;
    }

    @Override
    public void slideIn() {
        // Fixes the slide direction to FROM_BOTTOM.
        super.slideIn(SlidingType.FROM_BOTTOM);
    }

    public void slideOut(final boolean successful) {
        // Behaves the same as slideOut(successful, false).
        slideOut(successful, false);
    }

    public void slideOut(final boolean successful, final boolean immediately) {
        // Before init has created the loading view, this call does nothing.
        if (mLoadingView != null) {
            // While the bar is pending or sliding, the result is only recorded in a
            // BbBottomSlidingLoadingListener that replaces this view as sliding listener, and
            // nothing plays yet.
            if (mState == SlidingState.PENDING_SLIDE_IN || mState == SlidingState.SLIDING) {
                // we delay the success or error animation until slide in completes
                setListener(new BbBottomSlidingLoadingListener(this, successful));
            } else {
                // The immediately flag only affects the success path, because setError takes no
                // such flag.
                if (successful) {
                    mLoadingView.setOk(immediately);
                } else {
                    mLoadingView.setError();
                }
                // Re-registers this view as callback, so the ending animation's finish reaches
                // onBbLoadingAnimationFinish.
                mLoadingView.setListener(this);
            }
        }
    }

}
