/*
 * Reserves space below each list item whose view holder carries divider info, and paints the
 * divider there. getItemOffsets loads the drawable when the info has no valid height yet and
 * caches the drawable with its intrinsic height. onDraw uses that height to place the divider
 * right under the child's bottom margin, across the list's padded width. Every child must be bound
 * to a CourseCalendarBaseViewHolder, or the casts throw.
 */
package com.melnofen.android.bbcoursecalendar.view.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarBaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GroupDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Resources resources;

    public GroupDividerItemDecoration(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        CourseCalendarBaseViewHolder holder = ((CourseCalendarBaseViewHolder) parent.getChildViewHolder(view));
        final CourseCalendarBaseViewHolder.DividerInfo dividerInfo = holder.getDividerInfo();

        // Items without divider info keep the zero offsets set by the superclass.
        if (dividerInfo != null) {
            // Set height for this item based on the divider drawable
            if (!dividerInfo.isValidHeight()) {
                // After setHeight the cached height is reused, so the drawable is only loaded on
                // the first pass for each DividerInfo.
                final Drawable drawable = resources.getDrawable(dividerInfo.getDrawableRes());
                dividerInfo.setDrawable(drawable);
                dividerInfo.setHeight(drawable.getIntrinsicHeight());
            }

            // Reserve room below the item for the divider
            outRect.set(0, 0, 0, dividerInfo.getHeight());
        }
    }

    @Override
    public void onDraw(@NotNull Canvas c, RecyclerView parent, @NotNull RecyclerView.State state) {
        // Dividers span the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        //this will iterate over every visible view, so that even views that are not dirty will draw the dividers
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            CourseCalendarBaseViewHolder holder = ((CourseCalendarBaseViewHolder) parent.getChildViewHolder(child));
            final CourseCalendarBaseViewHolder.DividerInfo dividerInfo = holder.getDividerInfo();

            if (dividerInfo != null) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // e.g. child bottom 300, bottom margin 8 and divider height 2 give bounds from 308
                // to 310.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerInfo.getHeight();

                final Context context = parent.getContext();
                // A drawable is fetched again for every divider on each draw, rather than reusing
                // the one cached in getItemOffsets.
                final Drawable divider = context.getResources().getDrawable(dividerInfo.getDrawableRes());

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
