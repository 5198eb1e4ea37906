package com.melnofen.android.BbFoundation.util;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import java.util.Locale;

/**
 * Utility class to handle right to left(RTL) support.
 */
public class BbRtlUtil
{
    //[------------------------------------------------------------------------------]// UTILITY_METHODS
    /**
     * Checks whether or not the view is in RTL mode.
     * @param view View which RTL property is being acquired.
     * @return True if view's RTL property is set, false otherwise.
     */
    public static boolean isRtl(View view)
    {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Checks whether the user's locale supports an RTL language(Hebrew or Arabic).
     * @param context Application or Activity context.
     * @return True if locale supports RTL language, false otherwise.
     */
    public static boolean isRtl(Context context)
    {
        // Checked both locale being RTL language and force RTL being enabled
        return isRtl(Locale.getDefault()) || isForceRtl(context);
    }

    /**
     * Checks whether or not the provided locale is one with a primary direction of RTL.
     * @param locale Locale language to be checked for RTL support.
     * @return True if locale is RTL(Hebrew and Arabic), false otherwise.
     */
    public static boolean isRtl(Locale locale)
    {
        // getDisplayName(locale) renders the name in the locale's own language, so RTL is detected
        // when that language is written in an RTL script, such as Hebrew or Arabic.
        // An empty display name makes charAt(0) throw.
        final int dir = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
        return dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT
            || dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * Checks whether or not force RTL is on through Developer Settings.
     * @param context Application context needed to access settings.
     * @return True is force RTL is enabled, false otherwise.
     */
    public static boolean isForceRtl(Context context)
    {
        // Reads a global settings integer. A missing value falls back to 0, and only exactly 1
        // counts as enabled.
        return 1 ==
            Settings.Global.getInt(context.getContentResolver(), FORCE_RTL_DEVELOPER_OPTION_FIELD_NAME,
                0 /* disabled (default) */);
    }

    //[------------------------------------------------------------------------------]// CONSTANTS
    /**
     * System name field read from force RTL system setting.
     * This setting value can be from 0 to 1. 0 being false and 1 being true.
     */
    public static final String FORCE_RTL_DEVELOPER_OPTION_FIELD_NAME = "debug.force_rtl";

    //[------------------------------------------------------------------------------]
}
