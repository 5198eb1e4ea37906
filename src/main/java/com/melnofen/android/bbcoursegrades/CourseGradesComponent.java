/*
 * Registers the course grades screen with the navigation kit: it uses the marquee toolbar layout
 * and returns CourseGradesFragment as its fragment class, under the name course_grades that the
 * fragment also reports as its screen tag.
 */
package com.melnofen.android.bbcoursegrades;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class CourseGradesComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_grades";
    public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";

    @Override
    public int getToolbarLayoutResId() {
        return com.melnofen.android.appkit.R.layout.appkit_marquee_toolbar;
    }

    @Override
    @NonNull
    public Class<? extends Fragment> getFragmentClass() {
        return CourseGradesFragment.class;
    }
}
