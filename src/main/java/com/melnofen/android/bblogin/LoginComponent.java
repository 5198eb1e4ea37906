/*
 * Describes the login navigation component: it picks the screen activity by device form factor,
 * supplies its title resource, and publishes intent keys and tags. Nested holder classes each
 * build a component URI string for a related screen (feedback, help, institutional policy, debug
 * settings) through ComponentURI. They either append a bare name or attach key/value parameters.
 */
package com.melnofen.android.bblogin;

import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.activity.PhoneLoginActivity;

import java.util.HashMap;

public class LoginComponent extends BaseComponentImpl {

    public static final String COMPONENT_NAME = "login";

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final String KEY_SHOULD_SPLASH = "splash_animation";

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final String KEY_SKIP_LOGIN_FROM = "from";

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final String VALUE_SKIP_LOGIN_FROM_COLLAB = "collab";

    /**
     * <p>String, optional: <br> set ftw flow to prefil login details</p>
     */
    public static final String ENABLE_FTW_PREFILL = "enable_ftw_prefill";

    public static final String EXTRA_SCHOOL_NAME = "extra_school_name";

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        // Decided on every call from isTablet(), so tablets open LoginActivity and all other
        // devices open PhoneLoginActivity.
        if (isTablet()) {
            return LoginActivity.class;
        } else {
            return PhoneLoginActivity.class;
        }
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bblogin_component_name_ax;
    }

    /**
     * Constant tag strings limited to library scope by the annotation.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public interface Tag {
        public static final String FTW = "FTW";
        public static final String FTW_POLLING = "FTW_POLLING";
    }

    /** Component for feedback
     * <br>Supported parameters:
     * <pre>
     *  none
     * </pre>
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class Feedback {

        public static final String COMPONENT_NAME = "feedback";

        /**
         * Appends only the component name, giving a URI with no parameters.
         */
        public static String toComponentUri() {
            return ComponentURI.obtain().append(COMPONENT_NAME).build();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class Help {

        public static final String COMPONENT_NAME = "help";

        public static String toComponentUri() {
            HashMap<String, String> args = new HashMap<>();
            // A single pair, type=app, is the only argument, so the URI names the help component
            // with that parameter.
            args.put("type", "app");
            return ComponentURI.createComponentUriInternal(COMPONENT_NAME, args);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class InstitutionalPolicy {

        /**
         * Shares the name "help" with Help, so both target the same component and differ only by
         * their type parameter.
         */
        public static final String COMPONENT_NAME = "help";

        public static String toComponentUri(String title) {
            // Builds one path segment carrying type=institutionalPolicy and the given title, then
            // appends it in MODAL mode; no other URI built here sets a mode.
            return ComponentURI.obtain().append(ComponentURI.PathSegment.obtain(COMPONENT_NAME)
                    .parameter("type", "institutionalPolicy")
                    .parameter("title", title)
                    .build(), Component.Mode.MODAL).build();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class DebugSetting {

        public static final String COMPONENT_NAME = "debug-settings";

        public static String toComponentUri() {
            return ComponentURI.obtain().append(COMPONENT_NAME).build();
        }
    }

}
