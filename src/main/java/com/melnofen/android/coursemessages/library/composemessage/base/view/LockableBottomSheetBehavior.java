/*
 * Extends the Material bottom-sheet behavior with a locked flag. When the flag is set, the touch
 * and nested-scroll handling overridden here is skipped, so user gestures do not drive the sheet.
 * Each override defers to the superclass only while unlocked; otherwise it reports the event as
 * not handled or does nothing. The flag starts false in both constructors and can be toggled at
 * any time through setLocked.
 */
package com.melnofen.android.coursemessages.library.composemessage.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public boolean locked;

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public LockableBottomSheetBehavior() {
        this.locked = false;
    }

    /**
     * This two-argument form is the one used when the behavior is declared through layout_behavior
     * in XML.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.locked = false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Returning false while locked lets touches pass to the sheet's children instead of being
        // taken as a drag.
        return !this.locked ? super.onInterceptTouchEvent(parent, child, event) : false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return !this.locked ? super.onTouchEvent(parent, child, event) : false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        return !this.locked ? super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes) : false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // While locked, consumed is left untouched, so the scrolling child keeps the whole dy
        // instead of the sheet taking part of it.
        if (!this.locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }

    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return !this.locked ? super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY) : false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        if (!this.locked) {
            super.onStopNestedScroll(coordinatorLayout, child, target);
        }

    }
}
