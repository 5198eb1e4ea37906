/*
 * RecyclerView that does not intercept two-finger gestures landing on its first child, leaving
 * that child to handle them itself, for example a pinch zoom. All other touches follow the normal
 * RecyclerView interception rules.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Gesture detector to transparent header's touch event, make sure it works when do two fingers zoom on header view
 */

public class BbHeaderZoomableRecyclerView extends RecyclerView {

    private ScaleGestureDetector scaleGestureDetector;
    private Rect headerBounds = new Rect();

    public BbHeaderZoomableRecyclerView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    public BbHeaderZoomableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public BbHeaderZoomableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector(context);
    }

    private void initGestureDetector(Context context) {
        // The listener accepts every scale step; the detector's return value only gates the header
        // check below.
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only two-pointer events are fed to the detector, so it sees nothing of single-finger
        // scrolling.
        if(e.getPointerCount() == 2 && scaleGestureDetector.onTouchEvent(e)) {
            // getChildAt(0) is the first attached child. It is the header only while the header is
            // on screen; once it scrolls off, another row is tested.
            View headerView = getChildAt(0);
            if (headerView != null) {
                // The bounds and the event's x and y share this view's coordinates. With the
                // header spanning 0–1080 by 0–300, a touch at (50, 40) returns false.
                headerBounds.set(headerView.getLeft(), headerView.getTop(), headerView.getRight(),
                        headerView.getBottom());
                if (headerBounds.contains((int) e.getX(), (int) e.getY())) {
                    return false;
                }
            }
        }

        return super.onInterceptTouchEvent(e);
    }
}
