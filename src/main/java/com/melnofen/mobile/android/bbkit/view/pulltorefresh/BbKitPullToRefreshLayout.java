/*
 * Pull-to-refresh container built on SmoothRefreshLayout that places its own progress view behind
 * the content and clears the loading state only at the end of a progress animation cycle. The
 * three helper listeners installed in onFinishInflate share its public fields.
 * PullProgressListener sets cycleCompleted and replays a deferred dismiss, while the other two
 * forward events to the registered PullToRefreshScrollListener. onFinishInflate must run before
 * showRefreshProgressView, because progressView is created there.
 */
package com.melnofen.mobile.android.bbkit.view.pulltorefresh;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.refreshview.loaders.BbKitPullToRefreshProgressView;

import unnamed.ChoiceAnimationRunnable;

public class BbKitPullToRefreshLayout extends SmoothRefreshLayout {
    public PullToRefreshScrollListener scrollListener;
    public BbKitPullToRefreshProgressView progressView;
    public boolean cycleCompleted;
    public boolean dismissPending;
    public boolean refreshing;

    public BbKitPullToRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public BbKitPullToRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BbKitPullToRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void dismissPullToRefreshLoading() {
        // The flag is consumed here, so a second dismiss before the next cycle ends is deferred
        // again. The refresh is closed with 450 ms passed to refreshComplete, and a runnable is
        // posted with the same 450 ms delay.
        if (cycleCompleted) {
            cycleCompleted = false;
            refreshComplete(450);
            postDelayed(new ChoiceAnimationRunnable(18, this), 450);
        } else {
            // dismissed once the progress animation completes its current cycle
            dismissPending = true;
        }
    }

    public boolean isPullToRefreshInProgress() {
        return refreshing;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progressView = new BbKitPullToRefreshProgressView(getContext());
        // Index 0 makes the progress view the first child, so it draws beneath the content. It
        // gets the same background color so the two blend.
        addView(progressView, 0);
        int activityBackgroundColor = getResources().getColor(R.color.bbkit_activity_background);
        setBackgroundColor(activityBackgroundColor);
        progressView.setBackgroundColor(activityBackgroundColor);
        setDisableBounceTop(true);
        setEnableKeepRefreshView(true);
        setEnableOldTouchHandling(false);
        setDisableLoadMore(true);
        setMaxMoveRatioOfHeader(4.0F);
        setDisableLoadMoreWhenContentNotFull(true);
        setOnRefreshListener(new LoadMoreRefreshListener(this));
        progressView.setListener(new PullProgressListener(this));
        addOnStatusChangedListener(new ScrollChangeListener(this));
    }

    public void setPullToRefreshListener(PullToRefreshScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void showRefreshProgressView() {
        refreshing = true;
        progressView.startProgress();
        forceRefresh();
        // getSystemService can return null, so the vibrator is checked before the 5 ms pulse.
        Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(5L);
        }
    }

    public static abstract class PullToRefreshScrollListener {
        public void onScrollChange() {
        }

        public void onScrollEndReached() {
        }

        public abstract void onPulledToRefresh();
    }
}
