/*
 * Registers the course overview screen as a navigation component. It picks a tablet or phone
 * fragment by screen type and supplies a marquee toolbar layout.
 */
package com.melnofen.android.courseoverview.library;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class CourseOverviewComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_overview";

    static {
        // Runs once at class load, before any fragment inflates, so that AppCompat can load vector
        // drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static String PARAM_COURSE_ROLE_MEMBERSHIP = "course_role_membership";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        // The fragment class is chosen on each call, so the result follows whatever isTablet
        // reports at that moment.
        if (isTablet()) {
            return CourseOverviewTablteFragment.class; // for tablet screen
        }
        return CourseOverviewFragment.class;
    }

    @Override
    public int getToolbarLayoutResId() {
        return com.melnofen.android.appkit.R.layout.appkit_marquee_toolbar;
    }
}
