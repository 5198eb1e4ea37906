/*
 * Registers the plan list screen as a navigation component named planner_plan_list. It is hosted
 * by PlannerPlanListFragment, opens modally with the marquee toolbar, and defines the three
 * argument keys the fragment reads and passes to its presenter.
 */
package com.melnofen.android.planlist;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

/**
 * The component of planner plan list
 */
public class PlannerPlanListComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "planner_plan_list";

    public static final String REQUIRED_PARAMETER_PROGRAM_ID = "program_id";
    public static final String REQUIRED_PARAMETER_PROGRAM_TITLE = "program_title";
    public static final String REQUIRED_PARAMETER_PROGRAM_CIP_CODE = "program_cip_code";

    @NonNull
    @Override
    protected Class<? extends ComponentFragment> getFragmentClass() {
        return PlannerPlanListFragment.class;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }

    @Override
    protected int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }
}
