/*
 * Registers the elective list screen as a navigation component: it names the component, defines
 * the argument keys the fragment reads from its bundle, and tells the base class which fragment
 * class and toolbar layout to use.
 */
package com.melnofen.android.electivelist;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class PlannerElectiveListComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "planner_elective_list";

    /**
     * All seven keys must carry non-empty values, or the presenter logs an error and loads
     * nothing.
     */
    public static final String REQUIRED_PARAMETER_COURSE_ID = "course_id";
    public static final String REQUIRED_PARAMETER_PLAN_ID = "plan_id";
    public static final String REQUIRED_PARAMETER_TITLE = "title";
    public static final String REQUIRED_PARAMETER_PLAN_NAME = "plan_name";
    public static final String REQUIRED_PARAMETER_PROGRAM_ID = "program_id";
    public static final String REQUIRED_PARAMETER_PROGRAM_NAME = "program_name";
    public static final String REQUIRED_PARAMETER_PROGRAM_CIP_CODE = "program_cip_code";

    @Override
    protected int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    @NonNull
    @Override
    protected Class<? extends ComponentFragment> getFragmentClass() {
        return PlannerElectiveListFragment.class;
    }
}
