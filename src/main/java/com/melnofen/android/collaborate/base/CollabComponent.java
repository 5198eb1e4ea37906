/*
 * Registers the collaborate component for navigation by its name, launch activity and title
 * string.
 */
package com.melnofen.android.collaborate.base;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.launch.CollabLauncherActivity;

public class CollabComponent extends BaseComponentImpl {
    /**
     * Also used as the "type" value when Constants.Help builds its help URI.
     */
    public static final String COMPONENT_NAME = "collab";

    @Override
    protected Class<? extends BaseComponentActivity> getActivityClass() {
        return CollabLauncherActivity.class;
    }

    @Override
    protected int getComponentTitleRes() {
        return R.string.bbcollab_component_name;
    }
}
