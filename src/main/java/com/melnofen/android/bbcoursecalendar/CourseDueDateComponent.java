/*
 * Navigation component whose getFragmentClass names CourseCalendarFragment as its screen, with
 * COMPONENT_NAME holding its string key.
 */
package com.melnofen.android.bbcoursecalendar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

/**
 * CourseDueDateComponent is the navigation component that opens the course calendar.
 */

public class CourseDueDateComponent extends BaseFragmentComponentImpl{

    public static final String COMPONENT_NAME = "course_due_date";

    @Override
    @NonNull
    public Class<? extends Fragment> getFragmentClass(){
        return CourseCalendarFragment.class;
    }
}
