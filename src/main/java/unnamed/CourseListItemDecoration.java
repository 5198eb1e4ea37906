/*
 * Sets the bottom gap under each course list row from the row's view type, which it gets from the
 * edit adapter it was built with. View type 6 gets the header-to-card padding, 7 the
 * footer-to-button padding, and any other type the card padding.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.edit.CourseListEditAdapter;
import com.melnofen.android.bbcourse.util.CourseCardUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

public final class CourseListItemDecoration extends RecyclerView.ItemDecoration {
    public final CourseListEditAdapter adapter;

    public CourseListItemDecoration(CourseListEditAdapter courseListEditAdapter) {
        this.adapter = courseListEditAdapter;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This can be RecyclerView.NO_POSITION (-1) for a view that has no adapter position; when
        // the term has cards it is passed on as is.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        CourseListEditAdapter courseListEditAdapter = this.adapter;
        // With no term, or a term whose card list is empty, the row's own position is replaced by
        // the last index, itemCount - 1, so every row gets that position's spacing; e.g. with 3
        // items, each row is typed as position 2.
        switch (CourseCardUtil.getBaseAdapterViewType(courseListEditAdapter.getTerm() == null || CollectionUtil.isEmpty(courseListEditAdapter.getTerm().getCards()) ? courseListEditAdapter.getItemCount() - 1 : childAdapterPosition, courseListEditAdapter.getItemCount())) {
            case 6:
                outRect.bottom = parent.getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_header_padding_bottom_to_card);
                return;
            case 7:
                outRect.bottom = parent.getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_footer_padding_bottom_to_button);
                return;
            default:
                outRect.bottom = parent.getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_card_padding_bottom);
                return;
        }
    }
}
