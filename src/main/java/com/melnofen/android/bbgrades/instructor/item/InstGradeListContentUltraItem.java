/*
 * List row for one gradable content entry of an Ultra course, placed under that course's header by
 * InstGradeUtil.createGroupList. It keeps both the course card and the content entry. On bind, the
 * base class binds first and then the view holder is given the gradable content to display.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeListContentUltraViewHolder;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbkit.widget.BBKitListItemDataWithDivider;

/**
 * Grade list content item of Ultra course.
 */

public class InstGradeListContentUltraItem extends BBKitListItemDataWithDivider<InstGradeListContentUltraViewHolder> {
    public final CourseCard courseCard;
    public final GradableContent gradableContent;

    @NonNull
    @Override
    public InstGradeListContentUltraViewHolder createViewHolder(@NonNull View itemView) {
        return new InstGradeListContentUltraViewHolder(itemView);
    }

    @Override
    public void bind(@NonNull InstGradeListContentUltraViewHolder viewHolder, int position) {
        // The base class bind runs before the content is set, so the item-specific content is
        // applied on top of whatever the base class configures.
        super.bind(viewHolder, position);
        viewHolder.setItemContent(gradableContent);
    }

    /**
     * Both references are stored as given; bind only uses the gradable content, and the course
     * card is reachable only through getCourseCard.
     */
    public InstGradeListContentUltraItem(@NonNull CourseCard courseCard, @NonNull GradableContent gradableContent) {
        this.courseCard = courseCard;
        this.gradableContent = gradableContent;
    }

    public CourseCard getCourseCard() {
        return courseCard;
    }

    public GradableContent getGradableContent() {
        return gradableContent;
    }


    @Override
    public int getLayout() {
        // The layout comes from the appkit R class rather than the bbgrades one used by the other
        // rows in this package.
        return R.layout.appkit_grades_list_content_item;
    }
}
