/*
 * The content's offset lives in one PositionIndicator that the header also reads. movePos is the
 * only method that changes it, and each change requests a layout in which onLayout shifts the
 * content down by that offset and places the header just above it. Touch input drives movePos once
 * a downward drag passes the touch slop and no content view can scroll up. A released finger,
 * forceRefresh and refreshComplete instead call scrollTo, which animates toward a target through
 * the same movePos. Every status change goes through changeStatus, and reaching 0 outside a drag
 * returns to INIT unless a refresh is still running.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.view.refreshview.extra.IRefreshView;
import com.melnofen.mobile.android.bbkit.view.refreshview.indicator.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout whose content can be pulled down, past the top of what it shows, to refresh it. A child
 * that is an {@link IRefreshView} is the header, shown above the content as it comes down; the
 * other children are the content. A pull runs through these statuses:
 * {@link #SR_STATUS_INIT} (at rest), {@link #SR_STATUS_PREPARE} (being pulled),
 * {@link #SR_STATUS_REFRESHING} (refreshing, the header kept in view), {@link #SR_STATUS_COMPLETE}
 * (going back) and INIT again. The header hears of each step, the status listeners of each status
 * change and the refresh listener of each refresh that starts.
 */
public class SmoothRefreshLayout extends ViewGroup {

    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    /** A pull moves the content this many times less than the finger. */
    private static final float RESISTANCE = 1.65f;
    private static final long SCROLL_DURATION_MS = 300;

    /**
     * Pixels the finger must travel down from its touch-down point before a pull starts.
     */
    private final int mTouchSlop;
    /**
     * Holds the content offset and is passed by reference in every header callback, so the header
     * always reads live values.
     */
    private final PositionIndicator mIndicator = new PositionIndicator();
    private final List<OnStatusChangedListener> mStatusChangedListeners = new ArrayList<>();

    /**
     * Changed only through changeStatus, so every change reaches the listeners.
     */
    private byte mStatus = SR_STATUS_INIT;
    /**
     * Null blocks every pull, because canPull requires a header.
     */
    private IRefreshView<IIndicator> mHeaderView;
    private OnRefreshListener mRefreshListener;
    /**
     * Holds the single running scroll animation; a new scrollTo, a new drag and detaching each
     * cancel it first.
     */
    private ValueAnimator mScrollAnimator;

    private boolean mDisableRefresh;
    private boolean mDisablePerformRefresh;
    private boolean mDisableBounceTop;
    private boolean mEnableKeepRefreshView;
    private boolean mEnableOldTouchHandling;
    private boolean mDisableLoadMore;
    private boolean mDisableLoadMoreWhenContentNotFull;
    private float mMaxMoveRatioOfHeader;

    /**
     * Set from the moment a downward drag passes the slop until the finger lifts or the gesture is
     * cancelled. While it is set, movePos does not treat position 0 as the end of a pull.
     */
    private boolean mDragging;
    private float mInitialDownY;
    /**
     * Each move shifts the content only by the change since this Y.
     */
    private float mLastMoveY;

    public SmoothRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // region settings

    /** No pull to refresh at all while set. */
    public void setDisableRefresh(boolean disable) {
        mDisableRefresh = disable;
        // Only a pull in progress is pushed back; a running refresh keeps its position and status.
        if (disable && mStatus == SR_STATUS_PREPARE) {
            scrollTo(0);
        }
    }

    /** A pull past the header's height no longer starts a refresh by itself while set. */
    public void setDisablePerformRefresh(boolean disable) {
        mDisablePerformRefresh = disable;
    }

    public void setDisableBounceTop(boolean disable) {
        mDisableBounceTop = disable;
    }

    /** Keeps the header in view while refreshing, instead of letting the content go back up. */
    public void setEnableKeepRefreshView(boolean enable) {
        mEnableKeepRefreshView = enable;
    }

    public void setEnableOldTouchHandling(boolean enable) {
        mEnableOldTouchHandling = enable;
    }

    public void setDisableLoadMore(boolean disable) {
        mDisableLoadMore = disable;
    }

    public void setDisableLoadMoreWhenContentNotFull(boolean disable) {
        mDisableLoadMoreWhenContentNotFull = disable;
    }

    /** How far the content may be pulled, in header heights; 0 or less sets no limit. */
    public void setMaxMoveRatioOfHeader(float ratio) {
        mMaxMoveRatioOfHeader = ratio;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void addOnStatusChangedListener(OnStatusChangedListener listener) {
        // Null and an already added listener are ignored, so each listener hears a change once.
        if (listener != null && !mStatusChangedListeners.contains(listener)) {
            mStatusChangedListeners.add(listener);
        }
    }

    public boolean isVerticalOrientation() {
        // Always true: this layout moves its content only vertically.
        return true;
    }

    // endregion

    // region refresh

    /**
     * Starts a refresh now, as a pull past the header's height does: the header comes into view
     * and the refresh listener hears of it.
     */
    public void forceRefresh() {
        // A call during a refresh does nothing, so the listener hears of each refresh only once.
        if (mStatus == SR_STATUS_REFRESHING) {
            return;
        }
        startRefresh();
        // While the finger is down, the drag keeps control of the position. Without
        // keep-refresh-view, the content goes back to 0 but the status stays REFRESHING until
        // completeRefresh.
        if (!mDragging) {
            scrollTo(mEnableKeepRefreshView ? mIndicator.getOffsetToRefresh() : 0);
        }
    }

    /**
     * Ends the refresh after the delay (ms): the header hears that it is complete, and the content
     * goes back to its start position.
     */
    public void refreshComplete(long delayMillis) {
        // The status is checked only when completeRefresh runs, so a delayed call that arrives
        // after the refresh has ended does nothing.
        if (delayMillis <= 0) {
            completeRefresh();
        } else {
            postDelayed(this::completeRefresh, delayMillis);
        }
    }

    private void startRefresh() {
        // Status listeners hear of REFRESHING before the header's onRefreshBegin and the
        // listener's onRefreshing.
        changeStatus(SR_STATUS_REFRESHING);
        if (mHeaderView != null) {
            mHeaderView.onRefreshBegin(this, mIndicator);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshing();
        }
    }

    private void completeRefresh() {
        // Ignores calls made while no refresh is running.
        if (mStatus != SR_STATUS_REFRESHING) {
            return;
        }
        changeStatus(SR_STATUS_COMPLETE);
        if (mHeaderView != null) {
            mHeaderView.onRefreshComplete(this, true);
        }
        // During a drag, the release in onFingerUp scrolls back instead, and reaching 0 then moves
        // COMPLETE to INIT.
        if (!mDragging) {
            scrollTo(0);
        }
    }

    private void changeStatus(byte status) {
        byte old = mStatus;
        if (old == status) {
            return;
        }
        mStatus = status;
        // Iterating over a copy lets a listener add listeners while being notified without
        // breaking the loop.
        for (OnStatusChangedListener listener : new ArrayList<>(mStatusChangedListeners)) {
            listener.onStatusChanged(old, status);
        }
    }

    /** Back at the start position: a finished pull or refresh ends here. */
    private void onBackAtStart() {
        // A refresh whose content already sits at 0 stays REFRESHING; only the scrollTo(0) in
        // completeRefresh then resets the header.
        if (mStatus == SR_STATUS_REFRESHING) {
            return;
        }
        changeStatus(SR_STATUS_INIT);
        if (mHeaderView != null) {
            mHeaderView.onReset(this);
        }
    }

    // endregion

    // region moving

    private void movePos(int pos) {
        // Clamps pos to the range 0 to maxPos when a cap is set, and otherwise only to at least 0.
        // Example: a ratio of 1.5 and a header of 200 give a maxPos of 300, so 340 becomes 300 and
        // -12 becomes 0.
        int maxPos = getMaxPos();
        if (maxPos > 0 && pos > maxPos) {
            pos = maxPos;
        }
        if (pos < 0) {
            pos = 0;
        }
        // An unchanged position fires no header callback and no relayout, so a drag held at the
        // cap or at 0 does no work.
        if (pos == mIndicator.mCurrentPos) {
            return;
        }
        // The last position is saved before the current one changes, so hasJustLeftStartPosition
        // compares the two during the header callback.
        mIndicator.mLastPos = mIndicator.mCurrentPos;
        mIndicator.mCurrentPos = pos;
        if (mHeaderView != null) {
            // The status picks the callback: moves in INIT are pure scrolls, and moves in any
            // other status are refresh moves. The first drag step out of INIT runs before PREPARE
            // is set, so the header hears that step as a pure scroll.
            if (mStatus == SR_STATUS_INIT) {
                mHeaderView.onPureScrollPositionChanged(this, mStatus, mIndicator);
            } else {
                mHeaderView.onRefreshPositionChanged(this, mStatus, mIndicator);
            }
        }
        requestLayout();
        invalidate();
        // Reaching 0 during an animation ends the pull here. During a drag it does not, because
        // the finger may pull down again.
        if (pos == 0 && !mDragging) {
            onBackAtStart();
        }
    }

    private int getMaxPos() {
        // The cap in pixels is header heights times the ratio, truncated; a result of 0 means no
        // cap.
        return mMaxMoveRatioOfHeader > 0 ? (int) (mMaxMoveRatioOfHeader * mIndicator.getOffsetToRefresh()) : 0;
    }

    private void scrollTo(final int target) {
        // Cancelling also runs the old animator's onAnimationEnd, which checks that animator's own
        // target against the current position.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        // When the content is already at the target, no animation runs, so arriving at 0 is
        // handled here. A release at 0 and a completion at 0 both return to INIT this way.
        if (target == mIndicator.mCurrentPos) {
            if (target == 0) {
                onBackAtStart();
            }
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(mIndicator.mCurrentPos, target);
        mScrollAnimator.setDuration(SCROLL_DURATION_MS);
        mScrollAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame goes through movePos, so clamping, header callbacks and relayout apply
        // exactly as during a drag.
        mScrollAnimator.addUpdateListener(animation -> movePos((int) animation.getAnimatedValue()));
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation also ends here; the position check keeps one stopped short
                // of 0 from resetting the status.
                if (target == 0 && mIndicator.mCurrentPos == 0) {
                    onBackAtStart();
                }
            }
        });
        mScrollAnimator.start();
    }

    // endregion

    // region touch

    /** Whether the content (or a view in it that scrolls) can still scroll up by itself. */
    private static boolean canScrollUp(View view) {
        // A view that is not visible is ignored, even if it could scroll.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        // Descendants are checked depth first, so a scrolling list nested anywhere in the content
        // blocks the pull until it is at its top.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children that are IRefreshView are skipped, so they never block a pull.
            if (!(child instanceof IRefreshView) && canScrollUp(child)) {
                return true;
            }
        }
        return false;
    }

    private boolean canPull() {
        // During a refresh, a pull is allowed only while the header is still partly in view
        // (position above 0). COMPLETE and LOADING_MORE refuse a pull.
        return isEnabled() && !mDisableRefresh && mHeaderView != null
                && (mStatus == SR_STATUS_INIT || mStatus == SR_STATUS_PREPARE
                || (mStatus == SR_STATUS_REFRESHING && mIndicator.mCurrentPos > 0));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mLastMoveY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the touch-down point, not the last event, so slow
                // drags still pass the slop. An upward motion never starts a pull.
                float dy = ev.getY() - mInitialDownY;
                // Example: with a slop of 24 and a touch-down at y 100, a move to y 130 gives dy
                // 30, which is over 24, so the drag starts if nothing in the content can scroll
                // up.
                if (!mDragging && canPull() && dy > mTouchSlop && !contentCanScrollUp()) {
                    mDragging = true;
                    // Moves count from here, so the slop distance itself never shifts the content.
                    mLastMoveY = ev.getY();
                    // The finger takes over from any running animation at the current position.
                    if (mScrollAnimator != null) {
                        mScrollAnimator.cancel();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Once this returns true, this layout takes the rest of the gesture away from the child
        // that had it.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no child took the touch-down, later events come straight here without interception,
        // so the drag-start check also runs here.
        if (!mDragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            onInterceptTouchEvent(ev);
        }
        if (!mDragging) {
            // Claiming ACTION_DOWN when a pull is possible keeps the later moves of the gesture
            // coming to this view.
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && canPull();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Example: a finger moving 33 px down gives a delta of 20, so the content goes 20
                // px further. Moving up lowers the position, which movePos clamps at 0.
                float delta = (ev.getY() - mLastMoveY) / RESISTANCE;
                mLastMoveY = ev.getY();
                int pos = mIndicator.mCurrentPos + Math.round(delta);
                // The first step above 0 from rest starts a pull: the move happens first, then
                // PREPARE is set and the header is told.
                if (mStatus == SR_STATUS_INIT && pos > 0) {
                    movePos(pos);
                    changeStatus(SR_STATUS_PREPARE);
                    mHeaderView.onRefreshPrepare(this);
                } else {
                    movePos(pos);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared before onFingerUp, so the release animation's arrival at 0 can end the
                // pull.
                mDragging = false;
                onFingerUp();
                return true;
            default:
                return true;
        }
    }

    private void onFingerUp() {
        mHeaderView.onFingerUp(this, mIndicator);
        int offsetToRefresh = mIndicator.getOffsetToRefresh();
        // A refresh starts only from PREPARE, only when performing a refresh is allowed, and only
        // at or past the header's height. Example: with a header of 200, a release at 250 starts
        // one, while a release at 180 does not and scrolls back to 0.
        if (mStatus == SR_STATUS_PREPARE && !mDisablePerformRefresh
                && mIndicator.mCurrentPos >= offsetToRefresh) {
            startRefresh();
        }
        // While refreshing with keep-refresh-view, the content settles at the header's height, or
        // stays where it is if released above that height. A release at 250 goes to 200, and one
        // at 150 stays at 150. Otherwise the content goes back to 0.
        if (mStatus == SR_STATUS_REFRESHING && mEnableKeepRefreshView) {
            scrollTo(Math.min(mIndicator.mCurrentPos, offsetToRefresh));
        } else {
            scrollTo(0);
        }
    }

    // endregion

    // region layout

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a TYPE_HEADER child becomes the header, and the last one added wins. Its height is
        // read now, so getOffsetToRefresh holds a value before the first measure.
        if (child instanceof IRefreshView) {
            @SuppressWarnings("unchecked")
            IRefreshView<IIndicator> header = (IRefreshView<IIndicator>) child;
            if (header.getType() == IRefreshView.TYPE_HEADER) {
                mHeaderView = header;
                mIndicator.mHeaderHeight = Math.max(0, header.getCustomHeight());
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Clears the header only when the removed child is the header's own view.
        if (child == (mHeaderView == null ? null : mHeaderView.getView())) {
            mHeaderView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildWidth = 0;
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The header gets the full width inside the padding and exactly its custom height,
            // which is read again here so a changed height takes effect. The header does not count
            // toward this layout's own size.
            if (child == headerChild()) {
                int headerHeight = Math.max(0, mHeaderView.getCustomHeight());
                mIndicator.mHeaderHeight = headerHeight;
                child.measure(
                        getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                        MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
            } else {
                // Content children follow their own layout params. This layout wraps the largest
                // of them plus padding, within the parent's limits through resolveSize.
                LayoutParams lp = child.getLayoutParams();
                child.measure(
                        getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
                maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(
                resolveSize(maxChildWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxChildHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // All content children start at the same top, shifted down by the current position.
        int top = getPaddingTop() + mIndicator.mCurrentPos;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == headerChild()) {
                int headerHeight = child.getMeasuredHeight();
                // The header's bottom edge sits on the content's top edge. Example: with a header
                // of 200, a position of 120 and no padding, the header spans -80 to 120, so 120 px
                // of it show.
                child.layout(left, top - headerHeight, left + child.getMeasuredWidth(), top);
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    private View headerChild() {
        return mHeaderView == null ? null : mHeaderView.getView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running animation so it no longer moves the content or requests layouts after
        // detaching.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // endregion

    /**
     * Hears of each refresh that starts, and of each load-more.
     */
    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    /**
     * Hears of each status change, with the status before and after.
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(byte oldValue, byte newValue);
    }

    /**
     * Tells whether the header may not move yet because the content is not at its top edge.
     */
    public interface OnHeaderEdgeDetectCallBack {
        boolean isNotYetInEdgeCannotMoveHeader(SmoothRefreshLayout frame, @Nullable View content, @Nullable IRefreshView header);
    }

    /**
     * Tells whether the footer may not move yet because the content is not at its bottom edge.
     */
    public interface OnFooterEdgeDetectCallBack {
        boolean isNotYetInEdgeCannotMoveFooter(SmoothRefreshLayout frame, @Nullable View content, @Nullable IRefreshView footer);
    }

    /**
     * The positions of the content, as the header reads them.
     */
    private static final class PositionIndicator implements IIndicator {
        int mCurrentPos;
        int mLastPos;
        /**
         * Comes from the header's custom height, floored at 0, both when the header is added and
         * on each measure.
         */
        int mHeaderHeight;

        @Override
        public int getCurrentPos() {
            return mCurrentPos;
        }

        @Override
        public int getLastPos() {
            return mLastPos;
        }

        @Override
        public int getOffsetToRefresh() {
            return mHeaderHeight;
        }

        @Override
        public boolean hasJustLeftStartPosition() {
            // Example: a last position of 0 and a current position of 15 give true; the next move,
            // from 15, gives false.
            return mLastPos == 0 && mCurrentPos > 0;
        }
    }
}
