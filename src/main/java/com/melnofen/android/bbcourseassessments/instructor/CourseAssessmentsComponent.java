/*
 * Registers the course assessments screen under the component name course_assessments and resolves
 * it to CourseAssessmentsFragment.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class CourseAssessmentsComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_assessments";
    /**
     * Bundle key under which the role is carried as a RoleMembershipType enum name, both in launch
     * arguments and in saved state.
     */
    public static String PARAM_COURSE_ROLE_MEMBERSHIP = "course_role_membership";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return CourseAssessmentsFragment.class;
    }
}
