/*
 * View holder for the grade header row. It sets the row's bottom divider drawable, finds the
 * BbKitGradeHeader in the inflated view, and forwards grade, title and subtitle to that header.
 */
package com.melnofen.android.bbcoursegrades.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursegrades.R;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public class CourseGradeHeaderViewHolder extends DividerViewHolder {
    public final BbKitGradeHeader gradeHeader;

    public CourseGradeHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        setBottomDividerRes(R.drawable.course_grade_full_line_divider);
        gradeHeader = itemView.findViewById(R.id.course_grades_grade_header);
    }

    public void setGrade(@Nullable Grade grade) {
        // A null grade makes no call, so the header keeps whatever grade it showed before.
        if (grade != null) {
            gradeHeader.setGrade(grade, 1);
        }
    }

    public void setSubtitle(@Nullable String subtitle) {
        gradeHeader.setSubtitle(subtitle);
    }

    public void setTitle(@Nullable String title) {
        gradeHeader.setTitle(title);
    }
}
