/*
 * Binds a course header row in the instructor grades list, made of a colored strip, a title with
 * the course name and a subtitle with the catalog id. setEnabled switches between course-colored
 * styling driven by state selectors and a flat grey look. setHeaderTitle and setHeaderSubtitle set
 * the texts and their spoken descriptions. The holder keeps no enabled flag, so each bind must
 * call setEnabled again, because a recycled view keeps whatever styling it last had.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.util.InstGradeUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class InstGradeHeaderItemViewHolder extends DividerViewHolder {

    public final Context context;
    public final LinearLayout headerLayout;
    public final View stripView;
    public final BbKitTextView titleView;
    public final BbKitTextView subtitleView;

    public InstGradeHeaderItemViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        // Header rows get the full-width divider drawable beneath them.
        setBottomDividerRes(R.drawable.bb_fragment_instructor_grades_divider_full);

        headerLayout = itemView.findViewById(R.id.bb_grades_header_layout_ll);
        stripView = itemView.findViewById(R.id.bb_grades_header_strip_v);
        titleView = itemView.findViewById(R.id.bb_grades_header_title_tv);
        subtitleView = itemView.findViewById(R.id.bb_grades_header_subtitle_tv);
    }

    public void setEnabled(CourseCard course, boolean isEnabled) {
        if (isEnabled) {
            // Color state lists let the text color follow the view's state, which the flat grey
            // colors in the disabled branch do not.
            subtitleView.setTextColor(
                    context.getResources()
                            .getColorStateList(R.color.bb_fragment_instructor_grades_item_header_subtitle_selector));
            titleView.setTextColor(
                    context.getResources()
                            .getColorStateList(R.color.bb_fragment_instructor_grades_item_header_title_selector));

            // When enabled, the strip takes its color from the course itself.
            stripView.setBackground(InstGradeUtil.getColorStripDrawable(context, course));

            headerLayout.setBackground(
                    ContextCompat
                            .getDrawable(context,
                                    R.drawable.bb_fragment_instructor_grades_item_header_background_selector));
        } else {
            titleView.setTextColor(ContextCompat.getColor(context,
                    com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
            subtitleView.setTextColor(ContextCompat.getColor(context,
                    com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));

            // No course is passed here, so the strip color in the disabled state does not depend
            // on this course.
            int courseColor = InstGradeUtil.getGradeCardColor(context, null);
            stripView.setBackground(InstGradeUtil.getColorStripDrawable(context, courseColor));

            // A flat color replaces the selector drawable, so a disabled header shows no state
            // feedback.
            headerLayout.setBackgroundColor(ContextCompat.getColor(context,
                    com.melnofen.mobile.android.bbkit.R.color.bbkit_hover_grey));
        }
    }

    public void setHeaderSubtitle(CourseCard course) {
        subtitleView.setText(course.getCatalogId());

        // The spoken description is built from the visible catalog id followed by ", ".
        String announceProductId = InstGradeUtil.getAccessorySingleChar(course.getCatalogId() + ", ");
        subtitleView.setContentDescription(announceProductId);
    }

    public void setHeaderTitle(CourseCard course) {
        // set the course name
        Context context = titleView.getContext();
        titleView.setText(course.getTitle());
        // When the title is empty, the visible text stays as it is, but screen readers get a
        // fallback string resource instead of nothing.
        String courseNameAX = StringUtil.isEmpty(course.getTitle()) ?
                context.getResources().getString(R.string.bbinstgrades_base_item_unknown_ax) : course.getTitle();
        titleView.setContentDescription(courseNameAX);
    }
}
