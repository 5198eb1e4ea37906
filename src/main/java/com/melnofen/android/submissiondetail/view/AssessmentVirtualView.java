/*
 * Relays hover, key and focus events to an optional ExploreByTouchHelper, so accessibility
 * services can reach virtual items this frame draws but that are not real child views.
 * setExploreByTouchHelper stores the helper and also installs it as the accessibility delegate;
 * until a helper is set, every event follows the normal FrameLayout path.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public class AssessmentVirtualView extends FrameLayout {

    public ExploreByTouchHelper exploreByTouchHelper;

    public AssessmentVirtualView(Context context) {
        super(context);
    }

    public AssessmentVirtualView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AssessmentVirtualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // The helper sees the hover event first, and the default dispatch runs only when it does
        // not consume the event.
        return (exploreByTouchHelper != null && exploreByTouchHelper.dispatchHoverEvent(event)) ||
                super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return (exploreByTouchHelper != null && exploreByTouchHelper.dispatchKeyEvent(event)) ||
                super.dispatchKeyEvent(event);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The frame's own focus handling runs before the helper is told, so the helper can move
        // focus between its virtual items.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (exploreByTouchHelper != null) {
            exploreByTouchHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
    }

    public void setExploreByTouchHelper(ExploreByTouchHelper helper) {
        exploreByTouchHelper = helper;
        // Passing null clears the field but leaves any previously installed delegate in place.
        if (exploreByTouchHelper != null) {
            ViewCompat.setAccessibilityDelegate(this, exploreByTouchHelper);
        }
    }
}
