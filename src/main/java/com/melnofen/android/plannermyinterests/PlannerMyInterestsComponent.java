/*
 * Navigation component for the my-interests screen that supplies the fragment class and toolbar
 * layout, with two public names for the FTUE and update entries.
 */
package com.melnofen.android.plannermyinterests;

import androidx.fragment.app.Fragment;
import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class PlannerMyInterestsComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME_FTUE = "planner_my_interests_ftue";
    public static final String COMPONENT_NAME_UPDATE = "planner_my_interests_update";

    @NonNull
    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        // Chosen on each call from isTablet(), so the tablet fragment is used only when the base
        // class reports a tablet.
        return isTablet() ? PlannerMyInterestsTabletFragment.class : PlannerMyInterestsFragment.class;
    }

    @Override
    protected int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }
}
