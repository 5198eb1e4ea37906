/*
 * Specializes the component activity for bottom-navigation roots and adds a presenter. When back
 * is pressed on a root fragment, it clears both shared menu selections before the base handling
 * finishes the task, so the next activity falls back to its own component name. The navigation
 * icon calls openDrawer instead of finishing, and the toolbar mode argument is ignored.
 */
package com.melnofen.android.appkit.navigation.activity;

import android.os.Bundle;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.GlobalBottomMenuSelectionModel;

public class NavigationActivity extends ComponentActivity<NavigationActivityPresenter> implements NavigationActivityViewer,BbKitBottomNavigationView.BbKitBottomNavigationListener {
    public static final float DRAWER_ELEVATION_RATIO = 0.0F;
    public static final float DRAWER_SLIDE_RATIO = 0.6F;

    @Override
    public NavigationActivityPresenter createPresenter() {
        return new NavigationActivityPresenter(this);
    }

    @Override
    public void closeDrawer() {
    }

    @Override
    public void onBackPressed() {
        ComponentFragment componentFragment = (ComponentFragment)getSupportFragmentManager().findFragmentByTag(mComponentId);

        // The selections are cleared only for a root fragment, which is the case where the base
        // class ends the task.
        if (componentFragment != null && componentFragment.isRootFragment()) {
            GlobalBottomMenuSelectionModel.getInstance().setSelectedMoreComponentName("");
            GlobalBottomMenuSelectionModel.getInstance().setSelectedRootComponentName("");
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNavigationIconClick() {
        openDrawer();
    }

    public void openDrawer() {
    }

    @Override
    public void setToolbarMode(Component.Mode mode) {
        // Always passes null, whatever mode is given, so this activity's navigation icon style
        // does not follow the component's mode.
        mBbToolbar.setNavIconStyle(null);
    }
}
