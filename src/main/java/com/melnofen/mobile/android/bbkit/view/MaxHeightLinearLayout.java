package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Linear layout with max height support
 *
 */
public class MaxHeightLinearLayout extends LinearLayout {
    /**
     * Pixels, since the value goes straight into a MeasureSpec. Zero or less means no cap.
     */
    public int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set max height condition
     *
     * @param maxHeight maximum height, ignored when not greater than zero
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Caps only when the parent offers more than maxHeight. The capped spec is AT_MOST, so shorter
     * content still wraps. Example: maxHeight 300 with parent 800 gives at most 300. A spec size
     * of 0 applies no cap.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //get parent's Height
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);

        //maxheight greater than zero and less than current view
        if (maxHeight > 0 && maxHeight < mHeight) {
            int customHeightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, customHeightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
