/*
 * Declares the planner home screen as a navigation component that shows PlannerBaseFragment under
 * a marquee toolbar and prefers modal navigation. createUri builds the URI that opens it,
 * optionally carrying two flags.
 */
package com.melnofen.android.plannerbase;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.HashMap;

public class PlannerBaseComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "planner_base";
    public static final String OPTIONAL_PARAMETER_FAVORITE_LIST_IS_DIRTY = "favorite_list_is_dirty";
    public static final String OPTIONAL_PARAMETER_USER_PREFERENCE_UPDATED = "user_preference_updated";

    /**
     * A flag is added only when true, as the string "true". A false flag is left out, so
     * createUri(false, false) carries no optional parameters. When the user-preference flag is
     * absent, PlannerBaseFragment falls back to false.
     */
    public static String createUri(boolean favoriteListIsDirty, boolean userPreferenceUpdated) {
        HashMap<String, String> optionalParams = new HashMap<>();
        if (favoriteListIsDirty) {
            optionalParams.put(OPTIONAL_PARAMETER_FAVORITE_LIST_IS_DIRTY, String.valueOf(favoriteListIsDirty));
        }

        if (userPreferenceUpdated) {
            optionalParams.put(OPTIONAL_PARAMETER_USER_PREFERENCE_UPDATED, String.valueOf(userPreferenceUpdated));
        }

        return ComponentURI.createComponentUri(COMPONENT_NAME, optionalParams);
    }

    @NonNull
    @Override
    protected Class<? extends ComponentFragment> getFragmentClass() {
        return PlannerBaseFragment.class;
    }

    @Override
    protected int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }
}
