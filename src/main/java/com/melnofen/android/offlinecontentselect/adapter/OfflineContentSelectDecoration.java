/*
 * Draws a divider below each row of a RecyclerView. getItemOffsets reserves the divider height
 * beneath each child, and onDrawOver paints the divider drawable into that gap after the children
 * are drawn. The divider spans the parent's width inside its left and right padding. Both methods
 * read the same dimension, so the drawn strip is as tall as the reserved space.
 */
package com.melnofen.android.offlinecontentselect.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.offlinecontentselect.R;

public class OfflineContentSelectDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + parent.getResources().getDimensionPixelSize(R.dimen.offline_content_select_divider_height);

            // The drawable is looked up again for each child on every drawing pass.
            Drawable mDivider = parent.getResources().getDrawable(R.drawable.offline_content_select_divider);
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every item gets this bottom space, including the last one, so a divider also follows the
        // final row.
        outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.offline_content_select_divider_height);
    }

}
