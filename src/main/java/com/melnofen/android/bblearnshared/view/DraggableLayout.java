package com.melnofen.android.bblearnshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewConfigurationCompat;

/**
 * A base layout with shared state and helpers for handling drag gestures.
 */
public abstract class DraggableLayout extends RelativeLayout {

    /**
     * Id of the pointer whose motion drives the drag. INVALID_POINTER when none is tracked.
     */
    protected int mActivePointerId = INVALID_POINTER;
    protected static final int INVALID_POINTER = -1;
    protected int mTouchSlop;
    protected float mInitialTouchX;
    protected float mInitialTouchY;
    protected float mLastMotionX;
    protected float mLastMotionY;
    protected VelocityTracker mVelocityTracker;
    protected float mDraggingVelocity;
    protected boolean mDragging;
    protected boolean mStopHandling;

    public DraggableLayout(Context context) {
        super(context);
        initialize();
    }

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Recursively decide if the touch position can scroll left or right
     *
     * @param v      the current view
     * @param checkV is it a recursively calling
     * @param dx     desired horizontal movement delta
     * @param x      touch x position
     * @param y      touch y position
     */
    public static boolean canScrollHorizontally(View v, boolean checkV, int dx, int x, int y) {
        // x and y are relative to v. Adding v's scroll offset and subtracting the child's left and
        // top maps them into the child's coordinates before recursing.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int childCount = group.getChildCount();
            // Count backwards - let topmost views consume scroll distance first.
            for (int i = childCount - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() &&
                        y + scrollY >= child.getTop() && y + scrollY < child.getBottom() &&
                        canScrollHorizontally(child, true, dx, x + scrollX - child.getLeft(),
                                y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        // The root passes checkV false so that only its descendants are asked. The direction is
        // -dx because moving the finger by dx scrolls the content the opposite way.
        return checkV && ViewCompat.canScrollHorizontally(v, -dx);
    }

    /**
     * Recursively decide if the touch position can scroll up or down
     *
     * @param v      the current view
     * @param checkV is it a recursively calling
     * @param dy     desired vertical movement delta
     * @param x      touch x position
     * @param y      touch y position
     */
    public static boolean canScrollVertically(View v, boolean checkV, int dy, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int childCount = group.getChildCount();
            // Count backwards - let topmost views consume scroll distance first.
            for (int i = childCount - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() &&
                        y + scrollY >= child.getTop() && y + scrollY < child.getBottom() &&
                        canScrollVertically(child, true, dy, x + scrollX - child.getLeft(),
                                y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        // Same as the horizontal check: the root is excluded, and -dy is used because content
        // moves against the finger.
        return checkV && ViewCompat.canScrollVertically(v, -dy);
    }

    /**
     * called when drag is completed, stop previous drag handling and recycle the velocity tracker
     */
    public void endDrag() {
        // The velocity tracker is recycled and nulled, so it must not be used after a drag ends.
        mDragging = false;
        mStopHandling = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * configure this layout
     * set this view will not call onDraw methods
     * set the focus descendant of this layout
     * set the focusable of this layout
     * initialize the mTouchSlop
     */
    public void initialize() {
        setWillNotDraw(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Half of the scaled paging slop, so a drag is recognised after less movement than the
        // paging threshold.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration) / 2;
    }


    /**
     * When the active pointer lifts, tracking moves to the other pointer (index 0 becomes 1,
     * otherwise 0). Velocity samples are cleared so that samples from the lifted pointer do not
     * skew the result.
     */
    public void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == mActivePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mLastMotionY = MotionEventCompat.getY(ev, newPointerIndex);
            mActivePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
            if (mVelocityTracker != null) {
                mVelocityTracker.clear();
            }
        }
    }

}
