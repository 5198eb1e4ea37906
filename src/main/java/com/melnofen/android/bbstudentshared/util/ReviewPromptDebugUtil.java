package com.melnofen.android.bbstudentshared.util;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.shared.consts.SharedConst;

/**
 * This class provide helper methods to support SDK config debugging in Android Configuration menu.
 * Regional number format handling is not supported.
 */
public class ReviewPromptDebugUtil {
    public static final String REVIEW_PROMPT_CRITERION_DAYS_TITLE = "Criterion - Days";

    public static final String REVIEW_PROMPT_CRITERION_SECONDS_TITLE = "Criterion - Seconds";

    public static final String REVIEW_PROMPT_FORCE_TO_SHOW_TITLE = "Force to Show";

    public static AndroidPrefs getPrefs() { return BbBaseApplication.getInstance().getAndroidPrefs(); }

    // Store how many active days of user is needed to show review prompt
    private static final String REVIEW_PROMPT_CRITERION_DAYS_KEY = "review_prompt_criterion_days_key";

    // Store how long a user uses app in seconds to show review prompt
    private static final String REVIEW_PROMPT_CRITERION_SECONDS_KEY = "review_prompt_criterion_seconds_key";

    // Store to force prompt to show
    private static final String REVIEW_PROMPT_FORCE_TO_SHOW_KEY = "review_prompt_force_to_show_key";

    /**
     * This method applies the saved debug values from android shared preference to overwrite
     * the default values of config in sdk.
     *
     * @param helper to help with SDK Config.
     */
    public static void applyConfig(@NonNull SdkConfigHelper helper) {
        // Re-applies the values saved by the threshold setters. Days and seconds are independent:
        // a stored value below 1 skips only its own field, which is why days is set before the
        // seconds check can return.
        long criterionDays = getPrefs().getLong(REVIEW_PROMPT_CRITERION_DAYS_KEY);

        if (criterionDays >= 1) {
            helper.setConfig(SharedConst.MobileConfigField.DAYS_WITH_ACTIVITY, String.valueOf(criterionDays));
        }

        long criterionSeconds = getPrefs().getLong(REVIEW_PROMPT_CRITERION_SECONDS_KEY);

        if (criterionSeconds < 1) {
            return;
        }

        helper.setConfig(SharedConst.MobileConfigField.TIME_WITH_ACTIVITY_IN_SECOND, String.valueOf(criterionSeconds));
    }

    public static void applyForceToShowEnabled(boolean enabled) {
        getPrefs().saveBoolean(REVIEW_PROMPT_FORCE_TO_SHOW_KEY, enabled);
    }

    public static void applyThresholdDays(@NonNull SdkConfigHelper helper, String value) {
        long longValue;
        try {
            // Input is trimmed, so " 7 " parses as 7. Null, blank, decimal, grouped ("1,000") or
            // out-of-range input throws NumberFormatException and becomes 0.
            longValue = Long.valueOf(value != null ? value.trim() : value);
        } catch (NumberFormatException e) {
            Logr.debug("ReviewPromptDebugUtil", e);
            longValue = 0;
        }

        // Values below 1 are dropped. Nothing is saved, and both the stored value and the SDK
        // config stay as they were.
        if (longValue < 1) {
            return;
        }

        // Saved so that applyConfig can re-apply it from preferences.
        getPrefs().saveLong(REVIEW_PROMPT_CRITERION_DAYS_KEY, longValue);

        if (longValue >= 1) {
            helper.setConfig(SharedConst.MobileConfigField.DAYS_WITH_ACTIVITY, String.valueOf(longValue));
        }
    }

    public static void applyThresholdSeconds(SdkConfigHelper helper, String value) {
        long longValue;
        try {
            // Uses the same parsing and rejection rules as applyThresholdDays.
            longValue = Long.valueOf(value != null ? value.trim() : value);
        } catch (NumberFormatException e) {
            Logr.debug("ReviewPromptDebugUtil", e);
            longValue = 0;
        }

        if (longValue < 1) {
            return;
        }

        getPrefs().saveLong(REVIEW_PROMPT_CRITERION_SECONDS_KEY, longValue);

        if (longValue >= 1) {
            helper.setConfig(SharedConst.MobileConfigField.TIME_WITH_ACTIVITY_IN_SECOND, String.valueOf(longValue));
        }
    }

    public static String getThresholdDays(@NonNull SdkConfigHelper helper) {
        return helper.getConfig(SharedConst.MobileConfigField.DAYS_WITH_ACTIVITY);
    }

    public static String getThresholdSeconds(@NonNull SdkConfigHelper helper) {
        return helper.getConfig(SharedConst.MobileConfigField.TIME_WITH_ACTIVITY_IN_SECOND);
    }

    /**
     * Always false in non-debug builds, whatever the saved preference says.
     */
    public static boolean isForceToShowEnabled() {
        return BbBaseApplication.getInstance().isDebug()
            && getPrefs().getBoolean(REVIEW_PROMPT_FORCE_TO_SHOW_KEY);
    }
}
