/*
 * Groupie item for one gradable content entry in the instructor grades list. It holds the
 * GradableContent, a course id and an organization flag, none of which are reassigned after
 * construction. On bind it first runs the superclass bind. It then passes the content's type and
 * attribute, the formatted to-grade and to-post counts, the organization flag and the gradable
 * type to InstGradeContentItemViewHolder, which builds the row. The getters expose the held values
 * to callers.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.support.annotation.NonNull;
import android.view.View;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.util.InstGradeUtil;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeContentItemViewHolder;
import com.melnofen.android.bbgrades.instructor.widget.InstGradeListItemWithDivider;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;

public class InstGradeContentItem extends InstGradeListItemWithDivider<InstGradeContentItemViewHolder> {
    @NonNull
    private GradableContent gradableContent;
    /**
     * Not read by bind; callers reach it only through getCourseId.
     */
    private String courseId;
    private boolean organization;

    public InstGradeContentItem(@NonNull GradableContent gradableContent, String courseId, boolean organization) {
        this.gradableContent = gradableContent;
        this.courseId = courseId;
        this.organization = organization;
    }

    @NonNull
    @Override
    public InstGradeContentItemViewHolder createViewHolder(@NonNull View itemView) {
        return new InstGradeContentItemViewHolder(itemView);
    }

    @Override
    public void bind(@NonNull InstGradeContentItemViewHolder viewHolder, int position) {
        super.bind(viewHolder, position);
        // The counts become strings through InstGradeUtil.intToString using the holder's context;
        // the holder turns a null result into an empty string.
        viewHolder.setItemContent(gradableContent.getContentType(), gradableContent.getContentAttribute()
                , InstGradeUtil.intToString(viewHolder.getContext(), gradableContent.getToGradeCount())
                , InstGradeUtil.intToString(viewHolder.getContext(), gradableContent.getToPostCount())
                , organization
                , gradableContent.getGradableType());
    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_item_content;
    }

    @NonNull
    public GradableContent getGradableContent() {
        return gradableContent;
    }

    public String getCourseId() {
        return courseId;
    }

    public boolean isOrganization() {
        return organization;
    }
}
