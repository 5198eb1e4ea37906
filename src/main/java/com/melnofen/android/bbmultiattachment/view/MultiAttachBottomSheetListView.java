/*
 * A list for use inside a bottom sheet that claims every touch for itself. While its content can
 * still scroll either way, it stops its parent from intercepting the gesture, so the list scrolls
 * instead of the sheet.
 */
package com.melnofen.android.bbmultiattachment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

public class MultiAttachBottomSheetListView extends ListView {

    public MultiAttachBottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture to this view's own onTouchEvent instead of to its
        // rows.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // keep the parent from taking the gesture while the list can still scroll
        if (ViewCompat.canScrollVertically(this, -1) || ViewCompat.canScrollVertically(this, 1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(ev);
    }
}
