/*
 * Registers the planner location preference screen as a navigation component: it supplies the
 * marquee toolbar layout and hosts PlannerLocationPreferenceFragment, and its COMPONENT_NAME also
 * serves as that fragment's screen tag.
 */
package com.melnofen.android.plannerlocationpreference;

import androidx.fragment.app.Fragment;
import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

/**
 * Planner location preference component.
 */

public class PlannerLocationPreferenceComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "planner_location_preference";

    @Override
    protected int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    @NonNull
    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return PlannerLocationPreferenceFragment.class;
    }
}
