/*
 * Groupie row for the extra footer under one course's grade entries. It stores a single course
 * card and exposes it through the getter, while bind leaves the inflated layout unchanged.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeFooterItemViewHolder;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.xwray.groupie.Item;

public class InstGradeFooterItem extends Item<InstGradeFooterItemViewHolder> {
    public final CourseCard courseCard;

    /**
     * Nothing is bound here; the course card is only reachable through getCourseCard, not pushed
     * into the view holder.
     */
    @Override
    public void bind(@NonNull InstGradeFooterItemViewHolder viewHolder, int position) {
    }

    @NonNull
    @Override
    public InstGradeFooterItemViewHolder createViewHolder(@NonNull View itemView) {
        return new InstGradeFooterItemViewHolder(itemView);
    }

    public CourseCard getCourseCard() {
        return courseCard;
    }

    public InstGradeFooterItem(CourseCard courseCard) {
        this.courseCard = courseCard;
    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_item_footer_additional;
    }
}
