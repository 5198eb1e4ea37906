/*
 * Registers the course detail screen as a navigation component that names the fragment class to
 * host and selects a marquee toolbar layout. The component name also serves as the fragment's
 * screen tag.
 */
package com.melnofen.android.plannercoursedetail;

import androidx.fragment.app.Fragment;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class PlannerCourseDetailComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "planner_course_detail";

    @NonNull
    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return PlannerCourseDetailFragment.class;
    }

    @StringRes
    @Override
    protected int getComponentTitleRes() {
        // Returns 0, so no title string resource is supplied here.
        return 0;
    }

    @LayoutRes
    @Override
    protected int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }
}
