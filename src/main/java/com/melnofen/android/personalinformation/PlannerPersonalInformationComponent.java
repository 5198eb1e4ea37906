/*
 * Registers the personal information screen as a fragment component: it supplies
 * PlannerPersonalInformationFragment, prefers modal navigation and uses the marquee toolbar
 * layout. The fragment compares its component_name argument with the two name constants to choose
 * between first-run and settings mode.
 */
package com.melnofen.android.personalinformation;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class PlannerPersonalInformationComponent extends BaseFragmentComponentImpl {

    public static final String PERSONAL_INFORMATION_FTUE_COMPONENT_NAME = "planner_personal_information_ftue";
    public static final String PERSONAL_INFORMATION_SETTING_COMPONENT_NAME = "planner_personal_information_setting";

    @NonNull
    @Override
    protected Class<? extends ComponentFragment> getFragmentClass() {
        return PlannerPersonalInformationFragment.class;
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
