/*
 * Registers the curriculum screen as a navigation component. It names the screen, defines the
 * argument keys its fragment reads, and chooses the fragment class, a modal presentation and the
 * toolbar layout.
 */
package com.melnofen.android.curriculum;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class PlannerCurriculumComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "planner_curriculum";

    /**
     * PlannerCurriculumFragment.createPresenter reads these keys. A missing key becomes an empty
     * string, and the presenter then neither sets a title nor loads anything.
     */
    public static final String REQUIRED_PARAMETER_PLAN_ID = "plan_id";
    public static final String REQUIRED_PARAMETER_PLAN_NAME = "plan_name";
    public static final String REQUIRED_PARAMETER_PROGRAM_ID = "program_id";
    public static final String REQUIRED_PARAMETER_PROGRAM_NAME = "program_name";
    public static final String REQUIRED_PARAMETER_PROGRAM_CIP_CODE = "program_cip_code";

    @Override
    @NonNull
    protected Class<? extends ComponentFragment> getFragmentClass() {
        return PlannerCurriculumFragment.class;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }

    @Override
    protected int getToolbarLayoutResId() {
        // The fragment looks up bb_toolbar_action_iv in this toolbar and turns it into a home
        // button, so the layout must contain that view.
        return R.layout.appkit_marquee_toolbar;
    }
}
