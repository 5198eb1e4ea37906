/*
 * A pull-to-refresh header for SmoothRefreshLayout that shows one centered image: a static down
 * arrow at first, and frame animations later swapped in through setPullToRefreshAnimation. The
 * layout drives it through IRefreshView callbacks: reset shows the image, while refresh prepare
 * and leaving the start position hide it. Completion plays the end-load animation.
 * onRefreshPositionChanged tells the PullListener when the pull crosses the refresh offset, and
 * startProgress plays the pre-load animation, then posts a PullToRefreshAnimationRunnable after a
 * resource-derived delay.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.loaders;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.refreshview.extra.IRefreshView;
import com.melnofen.mobile.android.bbkit.view.refreshview.extra.RefreshViewStyle;
import com.melnofen.mobile.android.bbkit.view.refreshview.indicator.IIndicator;

import unnamed.PullToRefreshAnimationRunnable;

/**
 * Arrow Header for PullToRefresh <br />
 * Base class for creating a PullToRefresh
 */
public class BbKitPullToRefreshProgressView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {

    /**
     * Style read from the XML attributes; getStyle reads its mStyle field and setStyle writes it.
     */
    protected RefreshViewStyle mStyle;

    protected ImageView mArrowImageView;

    /**
     * Header height in dp, 42 unless setDefaultHeightInDP changes it; getCustomHeight converts it
     * to pixels on each call.
     */
    protected int mLoaderHeightInDP = 42;

    /**
     * Public so code outside the class, such as CycleCompletionRunnable, can reach it; it may be
     * null, so every use checks first.
     */
    public PullListener pullListener;

    public BbKitPullToRefreshProgressView(Context context) {
        this(context, null);
    }

    public BbKitPullToRefreshProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitPullToRefreshProgressView(Context context, AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStyle = new RefreshViewStyle(context, attrs, defStyleAttr, 0);

        // The image is the only child; each callback below changes only its visibility or
        // background.
        mArrowImageView = new ImageView(getContext());
        LayoutParams tipTxtLP = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        tipTxtLP.addRule(CENTER_IN_PARENT);
        addView(mArrowImageView, tipTxtLP);

        mArrowImageView.setVisibility(VISIBLE);
        mArrowImageView.setBackgroundResource(R.drawable.bbkit_arrow_down);
    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {
        mArrowImageView.clearAnimation();
        mArrowImageView.setVisibility(VISIBLE);
        requestLayout();
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        mArrowImageView.clearAnimation();
        mArrowImageView.setVisibility(INVISIBLE);
        requestLayout();
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status,
                                            T indicator) {
        if (indicator.hasJustLeftStartPosition()) {
            mArrowImageView.clearAnimation();
            mArrowImageView.setVisibility(INVISIBLE);
            mArrowImageView.setVisibility(GONE);
        }
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        // do nothing.
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout smoothRefreshLayout, byte status, T indicator) {

        // Example with an offset of 100: moving from lastPos 95 to currentPos 104 with status 2
        // fires the listener, the next move from 104 to 110 does not because lastPos is already
        // past 100, and dropping back below 100 lets a later crossing fire again.
        final int mOffsetToRefresh = indicator.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPos();
        final int lastPos = indicator.getLastPos();

        // Fires once when the pull crosses the refresh offset while status is 2
        if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh
                && status == 2) {
            if (pullListener != null) pullListener.onRefreshTriggered();
        }

    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
        // The end-load animation plays whether or not the refresh succeeded.
        setPullToRefreshAnimation(R.drawable.bbkit_pull_to_refresh_end_load);
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout smoothRefreshLayout, T indicator) {
        // do nothing.
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getStyle() {
        return mStyle.mStyle;
    }

    @Override
    public int getCustomHeight() {
        return PixelUtil.getPXFromDIP(getContext(), mLoaderHeightInDP);
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Property default height in dp
     */
    public void setDefaultHeightInDP(@IntRange(from = 0) int defaultHeightInDP) {
        this.mLoaderHeightInDP = defaultHeightInDP;
        // Requests a layout so the new height applies on the next layout pass.
        requestLayout();
    }


    public void setStyle(int style) {
        // Requests a layout only when the value actually changes.
        if (mStyle.mStyle != style) {
            mStyle.mStyle = style;
            requestLayout();
        }
    }

    public void startProgress() {
        mArrowImageView.setVisibility(VISIBLE);
        setPullToRefreshAnimation(R.drawable.bbkit_pull_to_refresh_pre_load);
        // postDelayed reads this value as milliseconds.
        int duration = getResources().getInteger(R.integer.bbkit_pull_to_refresh_arrrow_animation_speed) * 13;
        // Posting through the arrow view runs the runnable on that view's UI thread once the delay
        // has passed.
        mArrowImageView.postDelayed(new PullToRefreshAnimationRunnable(this), duration);
    }

    public interface PullListener {
        void onRefreshTriggered();

        void onOneCycleCompleted();
    }

    public void setListener(PullListener listener) {
        pullListener = listener;
    }

    /**
     * Static wrapper that lets callers outside the class reach the private
     * setPullToRefreshAnimation.
     */
    public static void animatePullToRefresh(BbKitPullToRefreshProgressView view, int bgDrawableResId) {
        view.setPullToRefreshAnimation(bgDrawableResId);
    }

    private void setPullToRefreshAnimation(@DrawableRes int bgDrawableResId) {
        mArrowImageView.setBackgroundResource(bgDrawableResId);
        // The resource must inflate to an AnimationDrawable, since any other drawable makes this
        // cast throw ClassCastException; calling start right away begins playback of the newly set
        // drawable.
        AnimationDrawable arrowFrameAnimation = (AnimationDrawable) mArrowImageView.getBackground();
        arrowFrameAnimation.start();
    }

}
