/*
 * Turns touches on a full-screen overlay into callbacks that tell a listener whether each tap or
 * scroll began inside a target view. When the target attaches to a window, a hidden, clickable
 * overlay is added to fill its root view, and the overlay's touches are routed through a
 * GestureDetector back into this helper. setFullScreenVisible shows or hides that overlay and,
 * with it, hides or restores accessibility for the root's descendants, saving the earlier
 * importance so it can be put back.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import unnamed.ChoiceAnimationRunnable;

/**
 * A helper bound to a target view. It adds a clickable overlay to the root view, which intercepts
 * touches when full screen mode is enabled, and hides the root view's descendants from accessibility.
 * The listener is told whether each tap or scroll happened inside the target view.
 */
public class BbKitFullScreenHelper extends GestureDetector.SimpleOnGestureListener implements View.OnAttachStateChangeListener,
        View.OnTouchListener {

    /**
     * The view whose global visible rectangle decides the flag passed to the listener; the helper
     * also registers on it for attach and detach events.
     */
    public final View targetView;
    public GestureDetector gestureDetector;
    public final OnFullScreenClickListener listener;
    /**
     * Root importance from before hiding; null means nothing is saved, so repeated enables keep
     * the first value and a disable without a prior enable does nothing.
     */
    public Integer savedImportance;
    public View overlayView;

    public interface OnFullScreenClickListener {
        /**
         * @param isInTargetView whether the click is on target view
         */
        void onFullScreenClicked(boolean isInTargetView);
    }

    public BbKitFullScreenHelper(@NonNull View targetView, OnFullScreenClickListener onFullScreenClickListener) {
        this.targetView = targetView;
        this.listener = onFullScreenClickListener;

        if (targetView == null) {
            Logr.error("BbKitFullScreenHelper", new IllegalArgumentException("target view can not be null"));
            return;
        }

        gestureDetector = new GestureDetector(targetView.getContext(), this);
        targetView.addOnAttachStateChangeListener(this);
    }

    /**
     * Compares raw screen coordinates with the target's global visible rectangle; with a rectangle
     * of (0,100)-(1080,700), a tap at raw (500,300) reports true and one at (500,800) reports
     * false.
     */
    public final void notifyFullScreenClick(MotionEvent e) {
        if (targetView != null && listener != null) {
            Rect rect = new Rect();
            targetView.getGlobalVisibleRect(rect);
            listener.onFullScreenClicked(rect.contains((int) e.getRawX(), (int) e.getRawY()));
        }
    }

    public final void updateAccessibilityImportance(ViewGroup rootView, boolean isEnable) {
        if (rootView != null) {
            if (isEnable) {
                if (savedImportance == null) {
                    savedImportance = rootView.getImportantForAccessibility();
                }
                ViewCompat.setImportantForAccessibility(rootView, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            } else {
                if (savedImportance != null) {
                    ViewCompat.setImportantForAccessibility(rootView, savedImportance);
                    savedImportance = null;
                }
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // e1 is the down event that started the scroll, so the flag reflects where the drag began
        // rather than where it is now.
        notifyFullScreenClick(e1);

        // return false to make listener and gesture listener work
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        notifyFullScreenClick(e);
        // true will disable other tap listener
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector calls back onScroll or onSingleTapConfirmed, and its result tells the
        // overlay whether the event was consumed.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        View targetView = this.targetView;

        if (targetView.getRootView() != null && targetView.getRootView() instanceof ViewGroup) {
            ViewGroup rootView = (ViewGroup) targetView.getRootView();

            if (overlayView == null) {
                overlayView = new View(targetView.getContext());
                overlayView.setVisibility(View.GONE);
                overlayView.setClickable(true);
                overlayView.setOnTouchListener(this);
            }

            // The parent check stops a reattach from adding the same overlay twice; -1 and -1 are
            // MATCH_PARENT for width and height, so the overlay covers the whole root.
            if (overlayView.getParent() == null) {
                rootView.addView(overlayView, -1, -1);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Posts a runnable built from 16 and this helper onto the overlay's message queue.
        overlayView.post(new ChoiceAnimationRunnable(16, this));
    }

    public void setFullScreenVisible(boolean visible) {
        // Does nothing until the overlay has been added to a root.
        if (overlayView != null && overlayView.getParent() != null) {
            overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The overlay's parent is the root it was added to, so showing the overlay hides that
            // root's descendants from accessibility, and hiding it restores the saved importance.
            updateAccessibilityImportance((ViewGroup) overlayView.getParent(), visible);
        }
    }
}
