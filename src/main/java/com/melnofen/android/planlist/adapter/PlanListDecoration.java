/*
 * Draws a divider under each row of a RecyclerView. getItemOffsets reserves space below every item
 * equal to the divider height from resources, and onDrawOver paints the divider drawable into that
 * space. The drawable is chosen by layout direction, so its start padding sits on the correct
 * side.
 */
package com.melnofen.android.planlist.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.planlist.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class PlanListDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the reserved gap is what onDrawOver paints into.
        outRect.bottom = getDividerHeight(parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the parent's inner width, between the left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Drawable drawable;
        // Right-to-left layouts use the drawable whose start padding is on the right.
        if (DeviceUtil.isRtl(parent.getContext())) {
            drawable = parent.getResources().getDrawable(R.drawable.bbplanner_plan_list_divider_with_start_padding_right);
        } else {
            drawable = parent.getResources().getDrawable(R.drawable.bbplanner_plan_list_divider_with_start_padding_left);
        }

        // Only attached children are visited, so dividers are drawn for visible rows alone.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin and is as tall as the offset
            // reserved in getItemOffsets.
            int top = child.getBottom() + lp.bottomMargin;
            int bottom = top + getDividerHeight(parent);
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }

    /**
     * Reads the dimension in pixels on every call, so both offset and drawing use the same value.
     */
    private int getDividerHeight(View view) {
        return view.getResources().getDimensionPixelSize(R.dimen.bbplanner_plan_list_divider_height);
    }
}
