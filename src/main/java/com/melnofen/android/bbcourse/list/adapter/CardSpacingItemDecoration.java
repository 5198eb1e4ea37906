/*
 * Item decoration that sets only the bottom gap of each course list row, reading it from dimension
 * resources through the adapter's context. The gap depends on the adapter's static ultraEnabled
 * flag or, otherwise, on the view type that CourseCardUtil derives from the row position and the
 * item count.
 */
package com.melnofen.android.bbcourse.list.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.CourseCardUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

public final class CardSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final CourseListBaseAdapter adapter;

    public CardSpacingItemDecoration(CourseListBaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        CourseListBaseAdapter adapter = this.adapter;
        Term term = adapter.mTerm;

        // When the term is missing or has no cards, every child is treated as the last position.
        // For example, with 3 items each child is measured as position 2.
        if (term == null || CollectionUtil.isEmpty(term.getCards())) {
            position = adapter.getItemCount() - 1;
        }

        // When this static flag is set, every row gets the same decoration gap and the view type
        // is never consulted.
        if (CourseListBaseAdapter.ultraEnabled) {
            outRect.bottom = adapter.mContext.getResources().getDimensionPixelSize(R.dimen.course_tile_header_decoration);
            return;
        }

        // The view type picks one of three dimensions. Any type other than 6 or 7 falls to the
        // card bottom padding.
        switch (CourseCardUtil.getBaseAdapterViewType(position, adapter.getItemCount())) {
            case 6:
                outRect.bottom = adapter.mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_header_padding_bottom_to_card);
                break;
            case 7:
                outRect.bottom = adapter.mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_footer_padding_bottom_to_screen_side);
                break;
            default:
                outRect.bottom = adapter.mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_card_padding_bottom);
                break;
        }
    }
}
