/*
 * List item that wraps one CourseGradeContentData and renders it into the course grades content
 * layout. The list framework inflates getLayout(), creates a CourseGradeContentViewHolder through
 * createViewHolder, and then calls bind, which passes the item's type, attributes and grade to
 * that holder.
 */
package com.melnofen.android.bbcoursegrades.item;

import android.support.annotation.NonNull;
import android.view.View;

import com.melnofen.android.bbcoursegrades.R;
import com.melnofen.android.bbcoursegrades.data.CourseGradeContentData;
import com.melnofen.android.bbcoursegrades.viewholder.CourseGradeContentViewHolder;
import com.melnofen.android.bbcoursegrades.widget.listItem.BBKitListItemDataWithDivider;

public class CourseGradeContentItem extends BBKitListItemDataWithDivider<CourseGradeContentViewHolder> {
    @NonNull
    private CourseGradeContentData contentData;

    public CourseGradeContentItem(@NonNull CourseGradeContentData contentData) {
        this.contentData = contentData;
    }

    @NonNull
    public CourseGradeContentData getCourseGradeContentData(){
        return contentData;
    }

    @Override
    @NonNull
    public CourseGradeContentViewHolder createViewHolder(@NonNull View itemView) {
        return new CourseGradeContentViewHolder(itemView);
    }

    @Override
    public void bind(@NonNull CourseGradeContentViewHolder viewHolder, int position) {
        // The superclass bind runs before the holder is filled, so whatever it applies is already
        // in place when the content is set.
        super.bind(viewHolder, position);
        viewHolder.setContent(contentData.getContentType(), contentData.getContentAttribute(), contentData.getGrade());
    }

    @Override
    public int getLayout() {
        return R.layout.bb_course_grades_content_layout;
    }
}
