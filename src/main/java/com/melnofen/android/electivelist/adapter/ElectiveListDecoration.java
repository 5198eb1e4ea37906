/*
 * Adds a divider below each list row. getItemOffsets reserves the divider's height under every
 * item, and onDrawOver paints a divider drawable into that gap. The drawable is picked by layout
 * direction, so right-to-left layouts get their own variant.
 */
package com.melnofen.android.electivelist.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.electivelist.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class ElectiveListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom is set, so rows get no extra space on the other sides; the height comes
        // from a dimension resource.
        outRect.bottom = getDividerHeight(parent);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();

        // The divider is drawn below each child, inside the parent's horizontal padding.
        int start = parent.getPaddingStart();
        int end = parent.getWidth() - parent.getPaddingEnd();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Children whose layout params carry no margins get no divider drawn, although their
            // bottom space is still reserved.
            if (child != null && child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // The divider starts just below the child's bottom margin: a child bottom of 200
                // px, a margin of 8 px and a divider height of 2 px give a top of 208 and a bottom
                // of 210.
                int top = child.getBottom() + marginLayoutParams.bottomMargin;
                int bottom = top + getDividerHeight(parent);
                Drawable divider = getDividerDrawable(parent);
                divider.setBounds(start, top, end, bottom);
                divider.draw(canvas);
            }
        }
    }

    private Drawable getDividerDrawable(View parent) {
        return DeviceUtil.isRtl(parent.getContext()) ?
                parent.getResources().getDrawable(R.drawable.bbplanner_elective_list_divider_right_drawable)
                : parent.getResources().getDrawable(R.drawable.bbplanner_elective_list_divider_left_drawable);
    }

    private int getDividerHeight(View parent) {
        return parent.getResources().getDimensionPixelSize(R.dimen.bbplanner_elective_list_divider_height);
    }
}
