/*
 * Navigation entry for the video screen. createUri packs the title, URL and total length into a
 * component URI under the component name. The framework overrides pick the fragment that shows the
 * screen, a marquee toolbar layout, and modal presentation.
 */
package com.melnofen.android.plannerpeoplevideo;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.HashMap;

public class PlannerPeopleVideoComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "planner_people_video";
    public static final String REQUIRED_PARAMETER_TITLE = "title";
    public static final String REQUIRED_PARAMETER_URL = "url";
    public static final String REQUIRED_PARAMETER_TOTAL_LENGTH = "total_length";

    public static String createUri(String title, String url, String totalLength) {
        // The fragments read these same three key strings back from their arguments.
        final HashMap<String, String> params = new HashMap<>();
        params.put(REQUIRED_PARAMETER_TITLE, title);
        params.put(REQUIRED_PARAMETER_URL, url);
        params.put(REQUIRED_PARAMETER_TOTAL_LENGTH, totalLength);
        return ComponentURI.createComponentUri(COMPONENT_NAME, params);
    }

    @Override
    @NonNull
    protected Class<? extends ComponentFragment> getFragmentClass() {
        return PlannerPeopleVideoFragment.class;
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
