package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import java.util.Locale;

/**
 * The utility class that finds if a View or Locale is RTL or not.
 */

public class BbRtlUtil {

    /**
     * The developer option field name.
     */
    public static final String FORCE_RTL_DEVELOPER_OPTION_FIELD_NAME = "debug.force_rtl";

    /**
     * Checks if the view is from Right-To-Left or not.
     * @param view The view object being used.
     * @return true if it is RTL.
     */
    public static boolean isRtl(View view) {
        // Uses the view's resolved layout direction. This can differ from the locale when a view
        // sets its own direction or RTL is forced.
        return (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Checks if the Locale that the application is currently using is from
     * Right-To-Left or not.
     * @param context The Context that is current be used.
     * @return true if it is RTL.
     */
    public static boolean isRtl(Context context) {
        // True when either the default locale reads right-to-left or the developer force-RTL
        // setting is on.
        return isRtl(Locale.getDefault()) || isForceRtl(context);
    }

    /**
     * Checks if a Locale is RTL or not
     * @param locale The locale that has to be checked.
     * @return true if it is RTL.
     */
    public static boolean isRtl(Locale locale) {
        // In Rare cases, some OEMs might not send the display name as part of the Locale object.
        if(StringUtil.isEmpty(locale.getDisplayName(locale))){
            return false;
        }
        // Only the first character of the display name, in the locale's own language, decides. A
        // name starting with a Hebrew or Arabic letter counts as RTL.
        final byte directionality = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * Check the global settings to see if the developer has set the layout direction so it is not
     * dependent on the language that is set.
     * @param context
     */
    public static boolean isForceRtl(Context context) {
        // A missing setting reads as 0 (off); only the value 1 counts.
        int deviceForcedRtl = Settings.Global.getInt(context.getContentResolver(),
                FORCE_RTL_DEVELOPER_OPTION_FIELD_NAME, 0);
        return 1 == deviceForcedRtl;
    }
}
