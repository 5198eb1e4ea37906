/*
 * Reserves space below each session row and draws a divider into it. The space comes from
 * getDividerHeight, and the drawable depends on the row's view type and whether it is the last
 * adapter position. getItemOffsets and onDrawOver use the same height, so the drawn divider fills
 * exactly the gap reserved under the row.
 */
package com.melnofen.android.coursecollabsessions.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.android.coursecollabsessions.viewdata.ItemViewType;

import org.jetbrains.annotations.NotNull;

public class CourseCollabSessionsDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int viewType = parent.getAdapter().getItemViewType(position);
        // Only the bottom edge is offset, so each divider sits under its row and never above the
        // first one.
        outRect.bottom = getDividerHeight(parent, viewType, position == parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, RecyclerView parent, @NotNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, which is where the offset from
            // getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            int position = parent.getChildAdapterPosition(child);
            // Children being removed or animated can have no adapter position, so no divider is
            // drawn for them.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int viewType = parent.getAdapter().getItemViewType(position);
            int bottom = top + getDividerHeight(parent, viewType, position == parent.getAdapter().getItemCount() - 1);
            Drawable dividerDrawable;
            // The last row and room access rows get the full-width session divider. Course room
            // rows get the empty full divider, headers get the header divider, and other session
            // rows get the standard session divider.
            if (position == parent.getAdapter().getItemCount() - 1 || viewType == ItemViewType.ROOM_ACCESS_ITEM.ordinal()) {
                dividerDrawable = parent.getResources().getDrawable(R.drawable.course_collab_sessions_other_session_full_divider);
            } else if (viewType == ItemViewType.COURSE_ROOM_ITEM.ordinal()) {
                dividerDrawable = parent.getResources().getDrawable(R.drawable.course_collab_sessions_empty_full_divider);
            }  else if(viewType == ItemViewType.SECTION_HEADER_ITEM.ordinal()){
                dividerDrawable = parent.getResources().getDrawable(R.drawable.course_collab_sessions_section_header_divider);
            } else {
                dividerDrawable = parent.getResources().getDrawable(R.drawable.course_collab_sessions_other_session_divider);
            }
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(c);
        }
    }

    /**
     * Returns a pixel height from the divider dimension resource. It is static so that offsets and
     * drawing share one rule.
     */
    public static int getDividerHeight(RecyclerView parent, int viewType, boolean isLast) {
        int height = parent.getResources().getDimensionPixelSize(R.dimen.course_collab_sessions_other_session_divider_height);
        if (isLast) {
            height = parent.getResources().getDimensionPixelSize(R.dimen.course_collab_sessions_other_session_divider_height);
        } else if (viewType == ItemViewType.COURSE_ROOM_ITEM.ordinal()) {
            height = parent.getResources().getDimensionPixelSize(R.dimen.course_collab_sessions_other_session_divider_height);
        } else if (viewType == ItemViewType.ROOM_ACCESS_ITEM.ordinal()) {
            height = parent.getResources().getDimensionPixelSize(R.dimen.course_collab_sessions_other_session_divider_height);
        }
        return height;
    }
}
