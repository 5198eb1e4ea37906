/*
 * Forwards confirmed single taps to the helper's active underlay buttons, each of which hit-tests
 * the tap against the rectangle it was last drawn in.
 */
package com.melnofen.android.coursemessages.library.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeTapListener extends GestureDetector.SimpleOnGestureListener {

    public final SwipeHelper helper;

    public SwipeTapListener(SwipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {

        // Stop at the first underlay button that handles the tap
        for (SwipeHelper.UnderlayButton item : helper.underlayButtons) {
            if (item.onClick(e.getX(), e.getY())) {
                break;
            }
        }

        // Returns true whether or not a button was hit, so every confirmed tap is reported as
        // handled.
        return true;
    }
}
