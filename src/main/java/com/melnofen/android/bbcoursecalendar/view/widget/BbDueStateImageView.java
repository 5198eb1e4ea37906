/*
 * Image view that adds the custom due state to its drawable state while courseDueState is true, so
 * state-list drawables and tints can react to it. setCourseDueState changes the flag and asks the
 * view to rebuild its drawable state, which runs onCreateDrawableState and merges in the extra
 * attribute.
 */
package com.melnofen.android.bbcoursecalendar.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public class BbDueStateImageView extends BbKitTintImageView {
    public static final int[] DUE_STATE_ATTRS = new int[] {R.attr.state_due_data};
    public boolean courseDueState;

    public BbDueStateImageView(Context context) {
        super(context);
    }

    public BbDueStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbDueStateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (courseDueState) {
            // One extra slot is reserved because mergeDrawableStates writes into the unused tail
            // of the array, and without it there is no room for the due state.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            View.mergeDrawableStates(drawableState, DUE_STATE_ATTRS);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public void setCourseDueState(boolean dueState) {
        // The state is rebuilt only when the value actually changes.
        if (this.courseDueState != dueState) {
            this.courseDueState = dueState;
            this.refreshDrawableState();
        }
    }
}
