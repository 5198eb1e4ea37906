/*
 * Groupie list item that shows the course-level grade header. It holds one CourseGradeHeaderData,
 * and when Groupie binds the row it copies the grade, title and subtitle into a
 * CourseGradeHeaderViewHolder built from the header layout.
 */
package com.melnofen.android.bbcoursegrades.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcoursegrades.R;
import com.melnofen.android.bbcoursegrades.data.CourseGradeHeaderData;
import com.melnofen.android.bbcoursegrades.viewholder.CourseGradeHeaderViewHolder;
import com.xwray.groupie.Item;

public class CourseGradeHeaderItem extends Item<CourseGradeHeaderViewHolder> {

    public final CourseGradeHeaderData data;

    public CourseGradeHeaderItem(@NonNull CourseGradeHeaderData data) {
        this.data = data;
    }

    @Override
    public void bind(@NonNull CourseGradeHeaderViewHolder viewHolder, int position) {
        // The view holder skips a null grade, so a null here leaves the grade display as it was.
        // Title and subtitle are passed on even when null.
        viewHolder.setGrade(data.getGrade());
        viewHolder.setTitle(data.getTitle());
        viewHolder.setSubtitle(data.getSubtitle());
    }

    @Override
    @NonNull
    public CourseGradeHeaderViewHolder createViewHolder(@NonNull View itemView) {
        return new CourseGradeHeaderViewHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.bb_course_grades_header_layout;
    }
}
