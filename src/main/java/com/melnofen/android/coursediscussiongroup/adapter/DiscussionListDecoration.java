/*
 * Draws dividers and shadow spacing for the discussion list. getDividerForPosition maps a row's
 * view type to one of three prebuilt dividers or to none; for some types it also checks the next
 * row or whether the row is last. getItemOffsets reserves that divider's height below the row,
 * plus a shadow-height gap above the first row and below the last. onDrawOver then paints the
 * divider into the space beneath each visible child. Both callbacks use the same lookup, so the
 * reserved space and the drawn height agree.
 */
package com.melnofen.android.coursediscussiongroup.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

public class DiscussionListDecoration extends RecyclerView.ItemDecoration {

    public enum DividerType {
        DIVIDER_SHADOW_UNDER_SHOW_MORE,
        DIVIDER_FOR_NORMAL_THREAD,
        DIVIDER_FOR_THE_LAST_THREAD
    }

    /**
     * Pairs a drawable with the height reserved and drawn for it; a height of 0 reserves nothing
     * and is skipped when drawing.
     */
    public static class VerticalDivider {
        public final Drawable drawable;
        public final int height;
        public VerticalDivider(Drawable drawable, int height) {
            this.drawable = drawable;
            this.height = height;
        }
    }

    /**
     * A raw map from DividerType to VerticalDivider, filled once in the constructor; each lookup
     * casts the value back.
     */
    public final HashMap dividersByType = new HashMap();

    public DiscussionListDecoration(Context context) {
        super();

        dividersByType.put(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE, new VerticalDivider(context.getResources().getDrawable(R.drawable.bbcourse_discussion_group_list_divider_shadow), (int) context.getResources().getDimension(R.dimen.bbcourse_discussion_group_divider_shadow_height)));
        dividersByType.put(DividerType.DIVIDER_FOR_NORMAL_THREAD, new VerticalDivider(context.getResources().getDrawable(R.drawable.bbcourse_discussion_group_list_divider_line_with_start_padding), (int) context.getResources().getDimension(R.dimen.bbcourse_discussion_group_list_divider_line_height)));
        dividersByType.put(DividerType.DIVIDER_FOR_THE_LAST_THREAD, new VerticalDivider(context.getResources().getDrawable(R.drawable.bbcourse_discussion_group_list_divider_line_full_width), (int) context.getResources().getDimension(R.dimen.bbcourse_discussion_group_list_divider_line_height)));
    }

    public final @Nullable VerticalDivider getDividerForPosition(RecyclerView parent, int position) {
        final int itemViewType = parent.getAdapter().getItemViewType(position);
        // A MAX_SCORE row gets the shadow only when another row follows and that row is not
        // GRADING_CRITERIA. For example, in a five-row list, a MAX_SCORE row at position 4 is
        // last, so it falls through to the null at the end.
        if (itemViewType == ThreadListItemType.MAX_SCORE.ordinal()) {
            if (position < parent.getAdapter().getItemCount() - 1) {
                // No shadow when the next item is grading criteria.
                if (parent.getAdapter().getItemViewType(position+1) != ThreadListItemType.GRADING_CRITERIA.ordinal()) {
                    return (VerticalDivider) dividersByType.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
                }
            }
        }
        else if (itemViewType == ThreadListItemType.GRADING_CRITERIA.ordinal()) {
            return (VerticalDivider) dividersByType.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
        }
        else if (itemViewType == ThreadListItemType.OVERALL_GRADE.ordinal()) {
            return (VerticalDivider) dividersByType.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
        }
        else if (itemViewType == ThreadListItemType.COMMENT.ordinal()
                || itemViewType == ThreadListItemType.DESCRIPTION.ordinal()
                || itemViewType == ThreadListItemType.GRADING_DETAILS.ordinal()
                || itemViewType == ThreadListItemType.ULTRA_DESCRIPTION.ordinal()) {
            return (VerticalDivider) dividersByType.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
        }
        else if (itemViewType == ThreadListItemType.NO_THREAD_ILLUSTRATION.ordinal() ||
                itemViewType == ThreadListItemType.NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD.ordinal() ||
                itemViewType == ThreadListItemType.REQUIRES_RESPONSE_FIRST_ILLUSTRATION.ordinal() ||
                itemViewType == ThreadListItemType.HEADER_THREADS.ordinal()) {
            // Illustrations and the threads header get no divider, and so no extra bottom offset.
            return null;
        }
        else if (itemViewType == ThreadListItemType.THREAD.ordinal()) {
            // The last thread row gets the full-width line and the others get the line with start
            // padding; with 10 rows, position 9 gets the full-width one.
            if (position == parent.getAdapter().getItemCount() - 1) {
                return (VerticalDivider) dividersByType.get(DividerType.DIVIDER_FOR_THE_LAST_THREAD);
            } else {
                return (VerticalDivider) dividersByType.get(DividerType.DIVIDER_FOR_NORMAL_THREAD);
            }
        } else {
            // Unknown view types are logged and thrown, so every type the adapter can report needs
            // a branch here.
            String errMsg = "Unknown view type: " + itemViewType;
            Logr.error(errMsg);
            throw new IllegalArgumentException(errMsg);
        }

        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int topOffset = 0;
        int bottomOffset = 0;
        // Example: with a shadow height of 8 and a line divider 1 high, a lone thread row at
        // position 0 gets top 8 and bottom 8 + 1 = 9. A thread row in the middle gets top 0 and
        // bottom 1.
        int shadowHeight = (int) view.getResources().getDimension(R.dimen.bbcourse_discussion_group_top_bottom_shadow_height);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            topOffset = shadowHeight;
        }
        if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
            bottomOffset = shadowHeight;
        }    //add margin for all items by their shadow image.
        VerticalDivider divider = getDividerForPosition(parent, childAdapterPosition);
        int finalBottomOffset = bottomOffset;
        if (divider != null) {
            finalBottomOffset = finalBottomOffset + divider.height;
        }
        outRect.set(0, topOffset, 0, finalBottomOffset);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        /*** draw divider*/
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int childPosition = parent.getChildAdapterPosition(child);
            // Children without an adapter position report NO_POSITION and are skipped.
            if (childPosition == RecyclerView.NO_POSITION) {
                continue;
            }
            VerticalDivider divider = getDividerForPosition(parent, childPosition);
            if (divider != null) {
                Drawable dividerDrawable = divider.drawable;
                int drawableHeight = divider.height;
                if (drawableHeight != 0) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The strip starts at the child's bottom edge plus its bottom margin and is
                    // exactly the divider height tall, the same height getItemOffsets added.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + drawableHeight;
                    // setBounds runs before every draw because all rows of a type share one
                    // Drawable instance.
                    dividerDrawable.setBounds(left, top, right, bottom);
                    dividerDrawable.draw(c);
                }
            }
        }
    }
}
