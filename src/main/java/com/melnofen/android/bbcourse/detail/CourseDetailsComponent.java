package com.melnofen.android.bbcourse.detail;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

/**
 * Fragment component of the course detail screen ("course_detail"): instructors, schedule and
 * duration of a course.
 */
public class CourseDetailsComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_detail";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return CourseDetailsComponentFragment.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbcourse_detail_title;
    }
}
