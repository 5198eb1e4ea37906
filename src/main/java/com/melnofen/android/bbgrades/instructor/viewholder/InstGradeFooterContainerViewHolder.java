/*
 * Shows the footer line under the instructor grades list. It counts hidden courses with
 * InstGradeUtil and shows a plain title string when there are none, otherwise a plural message
 * that contains the count.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.util.InstGradeUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.util.List;

public class InstGradeFooterContainerViewHolder extends DividerViewHolder {

    public final Context context;
    public final BbKitTextView footerTextView;

    public InstGradeFooterContainerViewHolder(@NonNull View itemView) {
        super(itemView);
        // Kept for the resource lookups in setFooterContainer.
        context = itemView.getContext();
        footerTextView = itemView.findViewById(R.id.bb_grades_footer_hidden_course_count_tv);
    }

    public void setFooterContainer(List<CourseCard> courseCards)
    {
        final int titleRes = R.string.bb_grades_inst_hidden_course_title;
        final int messageRes = R.plurals.bb_grades_inst_hidden_course_message;
        int hiddenCourseCount = InstGradeUtil.getHiddenCourseCount(courseCards);

        // With a count of 3, getQuantityString uses the first 3 to pick the plural form and the
        // second 3 to fill the format argument. A count of 0 never reaches the plural resource.
        String shownStr = (hiddenCourseCount == 0) ? context.getString(titleRes) :
                context.getResources().getQuantityString(messageRes, hiddenCourseCount,
                        hiddenCourseCount);
        footerTextView.setText(shownStr);
    }
}
