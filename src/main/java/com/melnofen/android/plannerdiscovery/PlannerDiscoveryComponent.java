/*
 * Registers the discovery screen with the navigation framework. It builds component URIs that
 * carry the pivot parameters, names the fragment class and toolbar layout, and produces a state
 * string from the path parameters. The fragment uses createUri to open nested discovery pages, and
 * it reads the OPTIONAL_PARAMETER_* keys back from its arguments.
 */
package com.melnofen.android.plannerdiscovery;

import androidx.fragment.app.Fragment;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class PlannerDiscoveryComponent extends BaseFragmentComponentImpl{

    public static final String COMPONENT_NAME = "planner_discover";

    /**
     * These keys are read back by the fragment from its arguments; needs_refresh_data is also read
     * as a boolean extra from result intents.
     */
    public static final String OPTIONAL_PARAMETER_PIVOT_ID = "facet_id";
    public static final String OPTIONAL_PARAMETER_PIVOT_TYPE = "facet_type";
    public static final String OPTIONAL_PARAMETER_PIVOT_NAME = "facet_name";
    public static final String OPTIONAL_PARAMETER_NEEDS_REFRESH_DATA = "needs_refresh_data";

    /**
     * All four keys are always put, even when their values are null, and the boolean is stored as
     * the text "true" or "false".
     */
    public static String createUri(String pivotId, String pivotType, String pivotName, boolean needsRefreshData) {
        HashMap<String, String> params = new HashMap<>();
        params.put(OPTIONAL_PARAMETER_PIVOT_ID, pivotId);
        params.put(OPTIONAL_PARAMETER_PIVOT_TYPE, pivotType);
        params.put(OPTIONAL_PARAMETER_PIVOT_NAME, pivotName);
        params.put(OPTIONAL_PARAMETER_NEEDS_REFRESH_DATA, String.valueOf(needsRefreshData));
        // When pivotType is empty (per StringUtil.isEmpty) the page opens modally, otherwise it is
        // pushed; for example pivotType "career" gives PUSHED, and null gives MODAL.
        Component.Mode mode = StringUtil.isEmpty(pivotType) ? Component.Mode.MODAL : Component.Mode.PUSHED;
        return ComponentURI.createComponentUri(COMPONENT_NAME, mode, params);
    }

    @Override
    @NonNull
    protected Class<? extends Fragment> getFragmentClass() {
        return PlannerDiscoveryFragment.class;
    }

    @Override
    @LayoutRes
    protected int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    /**
     * Builds "key=value;" pairs after the parent state. For example, parent "a" with params
     * {facet_id=7, facet_type=} gives "a;facet_id=7;", because empty values are skipped. It
     * returns null instead of "" when nothing is written.
     */
    @Override
    protected String getState() {
        StringBuilder sb = new StringBuilder();

        String superState = super.getState();
        if (!StringUtil.isEmpty(superState)) {
            sb.append(superState);
        }

        // Adds a separator only between existing text and the pairs, and never doubles a trailing
        // ';'.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ';')
            sb.append(";");

        HashMap<String, String> params = getPathSegment().getParamsMap();
        // Pairs follow HashMap iteration order, so the key order in the string is not fixed.
        for (String key : params.keySet()) {
            // The refresh flag is left out, so two URIs that differ only in that flag give the
            // same state string.
            if (!OPTIONAL_PARAMETER_NEEDS_REFRESH_DATA.equals(key) && !StringUtil.isEmpty(params.get(key))) {
                sb.append(key).append("=").append(params.get(key)).append(";");
            }
        }

        return sb.length() > 0 ? sb.toString() : null;
    }

}
