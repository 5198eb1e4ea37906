package com.melnofen.android.courseoverview.library.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;

/**
 * The grade pill of the course overview: tells whether a course grade has anything to show.
 */
public class CourseOverviewGradePillHelper extends BbKitGradePillHelper {

    public CourseOverviewGradePillHelper(@NonNull Context context) {
        super(context);
    }

    public void setCourseOverviewGrade(Grade grade) {
        setGrade(grade);
    }

    public Grade getCourseOverviewGrade() {
        return getGrade();
    }

    public boolean isCourseOverviewGradeEmpty() {
        return isEmpty();
    }
}
