/*
 * Registers the debug settings screen as a fragment component: the navigation base class gets its
 * title resource and the fragment class to show.
 */
package com.melnofen.android.bbdebugsetting;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

/**
 * Screen of the debug settings ("debug-settings"), titled by debugsetting_component_title.
 */
public class DebugSettingComponent extends BaseFragmentComponentImpl {

    @Override
    protected int getComponentTitleRes() {
        return R.string.debugsetting_component_title;
    }

    @Override
    @NonNull
    public Class<? extends Fragment> getFragmentClass() {
        return DebugSettingComponentFragment.class;
    }
}
