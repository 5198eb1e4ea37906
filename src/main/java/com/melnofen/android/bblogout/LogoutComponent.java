/*
 * Registers the logout feature as the navigation component "logout". The component opens
 * LogoutActivity with no title resource, returned as 0, and uses a fade transition.
 */
package com.melnofen.android.bblogout;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;

/**
 * LogoutComponent, through this dialog style component to log out of the account
 */
public class LogoutComponent extends BaseComponentImpl {

    public final static String COMPONENT_NAME = "logout";

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return LogoutActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return 0;
    }

    @Override
    public void overrideAnimation(Activity activity) {
        // The fade transition helper takes an AppCompatActivity, so any other activity keeps its
        // default transition.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        ActivityTransitionUtil.setOpenTransition((AppCompatActivity) activity, android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
