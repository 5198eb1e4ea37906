/*
 * Holds the review prompt debug settings: the item titles shared with the debug screen, pref
 * storage for the force-to-show flag and the days and seconds thresholds, and the transfer of
 * those thresholds into the SDK config. The threshold setters parse user text and, only for values
 * of at least 1, save them to prefs and set the matching config field. applyConfig later copies
 * valid saved values back into a config helper. The force flag counts only in a debug build.
 */
package com.melnofen.android.bbstudent.debugsetting;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbstudent.util.SdkConfigHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.shared.consts.SharedConst;

public class ReviewPromptDebugUtil {

    /**
     * These titles double as match keys when saved items are dispatched, so they must equal the
     * titles shown on the screen.
     */
    public static final String REVIEW_PROMPT_FORCE_TO_SHOW_TITLE = "Force to Show";
    public static final String REVIEW_PROMPT_CRITERION_DAYS_TITLE = "Criterion - Days";
    public static final String REVIEW_PROMPT_CRITERION_SECONDS_TITLE = "Criterion - Seconds";

    /**
     * Pref names are private, so every access goes through the methods below.
     */
    private static final String REVIEW_PROMPT_FORCE_TO_SHOW = "review_prompt_force_to_show_key";
    private static final String REVIEW_PROMPT_CRITERION_DAYS = "review_prompt_criterion_days_key";
    private static final String REVIEW_PROMPT_CRITERION_SECONDS = "review_prompt_criterion_seconds_key";

    public static boolean isForceToShowEnabled() {
        // Requires both a debug build and the saved flag; in a non-debug build this is false
        // whatever the pref holds.
        return BbBaseApplication.getInstance().isDebug()
                && getAndroidPrefs().getBoolean(REVIEW_PROMPT_FORCE_TO_SHOW);
    }

    public static void applyForceToShowEnabled(boolean isEnabled) {
        getAndroidPrefs().saveBoolean(REVIEW_PROMPT_FORCE_TO_SHOW, isEnabled);
    }

    /**
     * Reads the current SDK config value, not the saved pref.
     */
    public static String getThresholdDays(@NonNull SdkConfigHelper configHelper) {
        return configHelper.getConfig(SharedConst.MobileConfigField.DAYS_WITH_ACTIVITY);
    }

    /**
     * Parses the entered days. Unlike the offline interval, an invalid value or one below 1
     * returns before anything is saved, so the previous pref and config stay. For example, " 7 "
     * saves 7 and sets DAYS_WITH_ACTIVITY to "7", while "0" or "x" changes nothing.
     */
    public static void appleThresholdDays(@NonNull SdkConfigHelper configHelper, String thresholdDays) {
        long val;
        try {
            thresholdDays = (null != thresholdDays) ? thresholdDays.trim() : thresholdDays;
            val = (long) Long.valueOf(thresholdDays);
        } catch (NumberFormatException e) {
            Logr.debug("ReviewPromptDebugUtil", e);
            val = 0;
        }
        if (val < 1) {
            return;
        }
        saveThresholdDays(val);
        if (val >= 1) {
            configHelper.setConfig(SharedConst.MobileConfigField.DAYS_WITH_ACTIVITY, String.valueOf(val));
        }
    }

    private static void saveThresholdDays(long days) {
        getAndroidPrefs().saveLong(REVIEW_PROMPT_CRITERION_DAYS, days);
    }

    public static String getThresholdSeconds(@NonNull SdkConfigHelper configHelper) {
        return configHelper.getConfig(SharedConst.MobileConfigField.TIME_WITH_ACTIVITY_IN_SECOND);
    }

    /**
     * Follows the same rules as the days setter for the seconds threshold; a null entry throws
     * NumberFormatException, becomes 0, and nothing is stored.
     */
    public static void applyThresholdSeconds(SdkConfigHelper configHelper, String thresholdSeconds) {
        long val;
        try {
            thresholdSeconds = (null != thresholdSeconds) ? thresholdSeconds.trim() : thresholdSeconds;
            val = (long) Long.valueOf(thresholdSeconds);
        } catch (NumberFormatException e) {
            Logr.debug("ReviewPromptDebugUtil", e);
            val = 0;
        }
        if (val < 1) {
            return;
        }
        saveThresholdSeconds(val);
        if (val >= 1) {
            configHelper.setConfig(SharedConst.MobileConfigField.TIME_WITH_ACTIVITY_IN_SECOND, String.valueOf(val));
        }
    }

    private static void saveThresholdSeconds(long seconds) {
        getAndroidPrefs()
                .saveLong(REVIEW_PROMPT_CRITERION_SECONDS, seconds);
    }

    /**
     * Restores the saved thresholds into the given helper. Each is applied only when it is at
     * least 1, and a days value below 1 does not stop the seconds value from being applied.
     */
    public static void applyConfig(@NonNull SdkConfigHelper configHelper) {
        long days = getAndroidPrefs().getLong(REVIEW_PROMPT_CRITERION_DAYS);
        if (days >= 1) {
            configHelper.setConfig(SharedConst.MobileConfigField.DAYS_WITH_ACTIVITY, String.valueOf(days));
        }
        long seconds = getAndroidPrefs().getLong(REVIEW_PROMPT_CRITERION_SECONDS);
        if (seconds < 1) {
            return;
        }
        configHelper.setConfig(SharedConst.MobileConfigField.TIME_WITH_ACTIVITY_IN_SECOND, String.valueOf(seconds));
    }

    /**
     * Every pref read and write in this class goes through BbBaseApplication's AndroidPrefs.
     */
    public static AndroidPrefs getAndroidPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }
}
