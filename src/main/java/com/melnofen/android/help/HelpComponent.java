package com.melnofen.android.help;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;

/**
 * HelpComponent
 * Shows a help page of the requested type as a modal page.
 */
public class HelpComponent extends BaseFragmentComponentImpl {
    /**
     * The path segment name used in URLs built by buildUrl.
     */
    public static final String COMPONENT_NAME = "help";
    /**
     * buildUrl accepts only the HELP_TYPE_ values below as the type parameter.
     */
    public static final String HELP_TYPE_APP = "app";
    public static final String HELP_TYPE_COLLAB = "collab";
    public static final String HELP_TYPE_INSTITUTIONAL_POLICY = "institutionalPolicy";

    public static final String HELP_TYPE_PRIVACY_POLICY = "privacyPolicy";
    public static final String HELP_TYPE_TERMS_OF_USE = "termsOfUse";
    public static final String HELP_TYPE_ACCESSIBILITY = "accessibility";
    public static final String HELP_TYPE_RELEASE_NOTES = "releaseNotes";
    /**
     * The parameter keys written by buildUrl and read back from the arguments by HelpFragment.
     */
    public static final String PARAMS_TITLE = "title";
    public static final String PARAMS_TYPE = "type";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return HelpFragment.class;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbkit_menu_help_center;
    }

    /**
     * Build the url for the Help component.
     *
     * @param type the type of help, one of {@link #HELP_TYPE_APP}, {@link #HELP_TYPE_COLLAB},
     *             {@link #HELP_TYPE_INSTITUTIONAL_POLICY}, {@link #HELP_TYPE_PRIVACY_POLICY},
     *             {@link #HELP_TYPE_TERMS_OF_USE}, {@link #HELP_TYPE_ACCESSIBILITY} or {@link #HELP_TYPE_RELEASE_NOTES}
     * @return the url for this Help component with requesting help type
     */
    public static String buildUrl(@NonNull String type) {
        return buildUrl(type, null);
    }

    /**
     * Build the url for the Help component.
     *
     * @param type     the type of help, one of {@link #HELP_TYPE_APP}, {@link #HELP_TYPE_COLLAB},
     *                 {@link #HELP_TYPE_INSTITUTIONAL_POLICY}, {@link #HELP_TYPE_PRIVACY_POLICY},
     *                 {@link #HELP_TYPE_TERMS_OF_USE}, {@link #HELP_TYPE_ACCESSIBILITY} or {@link #HELP_TYPE_RELEASE_NOTES}
     * @param title    the title of the page
     * @return the url for this Help component with requesting help type
     */
    public static String buildUrl(@NonNull String type, @Nullable String title) {
        // Any other value throws, including null, since each check calls equals on the constant.
        if (!HELP_TYPE_APP.equals(type) && !HELP_TYPE_COLLAB.equals(type) && !HELP_TYPE_INSTITUTIONAL_POLICY.equals(type)
            && !HELP_TYPE_PRIVACY_POLICY.equals(type) && !HELP_TYPE_TERMS_OF_USE.equals(type)
            && !HELP_TYPE_ACCESSIBILITY.equals(type) && !HELP_TYPE_RELEASE_NOTES.equals(type)) {
            throw new IllegalArgumentException("The type must be one of 'app', 'collab' or 'institutionalPolicy'.");
        }
        // A null or empty title leaves out the title parameter, so HelpFragment falls back to the
        // help center string. Both branches open the page as a modal.
        if (StringUtil.isEmpty(title)) {
            ComponentURI.PathSegment.Builder component = ComponentURI.PathSegment.obtain(COMPONENT_NAME).parameter(PARAMS_TYPE, type);
            return ComponentURI.obtain().append(component, Component.Mode.MODAL).build();
        } else {
            ComponentURI.PathSegment.Builder component = ComponentURI.PathSegment.obtain(COMPONENT_NAME).parameter(PARAMS_TYPE, type).parameter(PARAMS_TITLE, title);
            return ComponentURI.obtain().append(component, Component.Mode.MODAL).build();
        }
    }
}
