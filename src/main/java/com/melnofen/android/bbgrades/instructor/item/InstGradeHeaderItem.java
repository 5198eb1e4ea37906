/*
 * Groupie header row for one course. It sets clickability and the enabled look from the card's
 * hidden or available flag, depending on whether edit mode is on, and then fills in the title and
 * subtitle. The standard two-argument bind always takes the non-edit path.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeHeaderItemViewHolder;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.xwray.groupie.Item;

public class InstGradeHeaderItem extends Item<InstGradeHeaderItemViewHolder> {
    public final CourseCard courseCard;

    /**
     * Delegates with isEditMode false, so a plain Groupie bind always shows the
     * availability-driven state.
     */
    @Override
    public void bind(@NonNull InstGradeHeaderItemViewHolder viewHolder, int position) {
        bind(viewHolder, position, false);
    }

    @NonNull
    @Override
    public InstGradeHeaderItemViewHolder createViewHolder(@NonNull View itemView) {
        return new InstGradeHeaderItemViewHolder(itemView);
    }

    /**
     * In edit mode every header is clickable and is enabled unless the card is hidden. Outside
     * edit mode, both clickability and the enabled state follow isAvailable. For example, a card
     * that is unavailable but not hidden is enabled in edit mode and disabled otherwise.
     */
    public void bind(@NonNull InstGradeHeaderItemViewHolder viewHolder, int position, boolean isEditMode) {
        if (isEditMode) {
            viewHolder.itemView.setClickable(true);
            viewHolder.setEnabled(courseCard, !courseCard.isHidden());
        } else {
            viewHolder.itemView.setClickable(courseCard.isAvailable());
            viewHolder.setEnabled(courseCard, courseCard.isAvailable());
        }
        // Title and subtitle are set in both modes, after the state has been applied.
        viewHolder.setHeaderTitle(courseCard);
        viewHolder.setHeaderSubtitle(courseCard);
    }

    public InstGradeHeaderItem(@NonNull CourseCard courseCard) {
        this.courseCard = courseCard;
    }

    @NonNull
    public CourseCard getCourseCard() {
        return courseCard;
    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_item_header;
    }

}
