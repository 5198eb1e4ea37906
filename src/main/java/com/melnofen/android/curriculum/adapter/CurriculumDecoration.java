/*
 * Draws a divider below every row except the one at adapter position 0. getItemOffsets reserves
 * divider-height space under each such row, and onDrawOver paints the divider drawable into that
 * space across the list's padded width. Both methods must therefore use the same height and the
 * same position-0 rule. The drawable is one of two variants, chosen by whether the context lays
 * out right-to-left.
 */
package com.melnofen.android.curriculum.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.curriculum.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class CurriculumDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only position 0 gets no space; every other position gets the divider height below it.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.bottom = 0;
        } else {
            int height = getDividerHeight(parent);
            outRect.bottom = height;
        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Skips the first row to match getItemOffsets, which reserves no space under it.
            if (parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // Adding bottomMargin starts the divider just past the child's margin, where the
            // offset from getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + getDividerHeight(parent);
            Drawable dividerDrawable = getDividerDrawable(parent);
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(c);
        }
    }

    private int getDividerHeight(View view) {
        return view.getResources().getDimensionPixelSize(R.dimen.bbplanner_curriculum_item_view_divider_height);
    }

    private Drawable getDividerDrawable(View view) {
        // The right-padded variant is used for right-to-left layouts and the left-padded one
        // otherwise.
        return view.getResources().getDrawable(DeviceUtil.isRtl(view.getContext()) ? R.drawable.bbplanner_curriculum_item_view_divider_with_right_padding
                : R.drawable.bbplanner_curriculum_item_view_divider_with_left_padding);
    }
}
