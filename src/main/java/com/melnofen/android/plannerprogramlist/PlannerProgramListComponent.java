/*
 * Registers the program list screen as a navigation component under a marquee toolbar layout. It
 * picks the tablet fragment when isTablet() is true and the phone fragment otherwise.
 */
package com.melnofen.android.plannerprogramlist;

import androidx.fragment.app.Fragment;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class PlannerProgramListComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "planner_program_list";
    
    @NonNull
    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return isTablet() ? PlannerProgramListTabletFragment.class : PlannerProgramListFragment.class;
    }

    @LayoutRes
    @Override
    protected int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }
}
