/*
 * Runs the normal LinearLayout pass first, then moves the last of exactly four children to fixed
 * marks across the content width. Each moved child keeps its laid-out width and height and is
 * placed at top 0. Any other child count keeps the base layout.
 */
package com.melnofen.android.plannerdiscovery.view.salary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

/**
 * LinearLayout that, with exactly four children, places the second, third and fourth child
 * at one third, two thirds and the end of the content width (mirrored in RTL).
 */

public class QuarterLinearLayout extends LinearLayout {
    public QuarterLinearLayout(Context context) {
        super(context);
    }

    public QuarterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuarterLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The base layout must run first so that the getWidth and getHeight calls below read the
        // children's laid-out sizes.
        super.onLayout(changed, l, t, r, b);

        layoutChildren(l, t, r, b);
    }

    /**
     * Repositions the last three children over the content width.
     */
    private void layoutChildren(int l, int t, int r, int b) {
        if (getChildCount() == 4) {
            // For example, r - l = 330 with padding 15 on each side gives width 300 and sepWidth
            // 100.
            int width = r-l-getPaddingStart()-getPaddingEnd();
            int sepWidth = width / 3;

            View v1 = getChildAt(1);
            View v2 = getChildAt(2);
            View v3 = getChildAt(3);

            if (BbRtlUtil.isRtl(getContext())) {
                // In RTL the second child is centered on 2 * sepWidth; with width 40 that gives
                // left 200 - 20 = 180.
                int left = sepWidth * 2 - v1.getWidth() / 2;
                v1.layout(left, 0, left + v1.getWidth(), v1.getHeight());

                left = sepWidth - v2.getWidth()/2;
                v2.layout(left, 0, left + v2.getWidth(), v2.getHeight());

                // In RTL the fourth child sits at the left edge.
                v3.layout(0, 0, v3.getWidth(), v3.getHeight());
            } else {
                // In LTR the second child is centered on sepWidth, e.g. 100 - 20 = 80 for a 40
                // pixel child.
                int left = sepWidth - v1.getWidth() / 2;
                v1.layout(left, 0, left + v1.getWidth(), v1.getHeight());

                left = sepWidth * 2 - v2.getWidth()/2;
                v2.layout(left, 0, left + v2.getWidth(), v2.getHeight());

                // The fourth child's right edge sits at width.
                v3.layout(width - v3.getWidth(), 0, width, v3.getHeight());
            }
        }
    }
}
