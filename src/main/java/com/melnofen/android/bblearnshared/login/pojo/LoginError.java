/*
 * Enumerates three kinds of login failure. Each kind bundles four Android resource ids for an
 * error display: background color, icon color, message string and message color. Callers read the
 * public final fields directly, and the enum holds no other logic.
 */
package com.melnofen.android.bblearnshared.login.pojo;

import com.melnofen.android.bblearnshared.R;

public enum LoginError {
    /**
     * Only this constant pairs a red background with a white icon and white message. The other two
     * constants invert that scheme.
     */
    INSTITUTION_LICENSE(com.melnofen.android.bbkit.R.color.red,
            com.melnofen.android.appkit.R.color.white,
            R.string.search_school_institution_not_support,
            com.melnofen.android.appkit.R.color.white),

    LOGIN_INPUT(com.melnofen.android.appkit.R.color.white,
            com.melnofen.android.bbkit.R.color.red,
            R.string.login_error,
            com.melnofen.android.bbkit.R.color.red),

   USER_ROLE(com.melnofen.android.appkit.R.color.white,
           com.melnofen.android.bbkit.R.color.red,
           R.string.login_error_role_check_error,
           com.melnofen.android.bbkit.R.color.red);


    /**
     * The constructor sets these once per constant, in parameter order, so swapping two arguments
     * in a constant silently swaps the matching colors or text.
     */
    public final int BACKGROUND_COLOR_RESOURCE_ID;
    public final int ICON_COLOR_RESOURCE_ID;
    public final int MESSAGE_TEXT_RESOURCE_ID;
    public final int MESSAGE_COLOR_RESOURCE_ID;

    LoginError(int backgroundColorResourceId, int iconColorResourceId,
                    int messageTextResourced, int messageColorResourceId) {
        this.BACKGROUND_COLOR_RESOURCE_ID = backgroundColorResourceId;
        this.ICON_COLOR_RESOURCE_ID = iconColorResourceId;
        this.MESSAGE_TEXT_RESOURCE_ID = messageTextResourced;
        this.MESSAGE_COLOR_RESOURCE_ID = messageColorResourceId;
    }
}
