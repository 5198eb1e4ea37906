/*
 * Describes the content attribution screen as a navigation component. It builds the component's
 * internal URI carrying the attribution name, shows ContentAttributionFragment under the marquee
 * toolbar, and asks to be opened modally.
 */
package com.melnofen.android.contentattribution;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.HashMap;
import java.util.Map;

public class ContentAttributionComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "content_attribution";

    public static final String REQUIRED_PARAMETER_ATTRIBUTION_NAME = "attribution_name";

    /**
     * The name is stored under attribution_name, which ContentAttributionFragment reads from its
     * arguments and the presenter compares with PartnerType names. A name matching neither
     * PartnerType makes the presenter throw IllegalArgumentException.
     */
    public static String createUri(String attributeName) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(REQUIRED_PARAMETER_ATTRIBUTION_NAME, attributeName);

        return ComponentURI.createComponentUriInternal(COMPONENT_NAME, parameters);
    }

    @Override
    public int getToolbarLayoutResId() {
        return com.melnofen.android.appkit.R.layout.appkit_marquee_toolbar;
    }

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        return ContentAttributionFragment.class;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }

}
