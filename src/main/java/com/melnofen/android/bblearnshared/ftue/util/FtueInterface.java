/*
 * Shared contract for the first-run presentations: preference key names, a drag velocity limit,
 * and whether to show, mark as shown and end.
 */
package com.melnofen.android.bblearnshared.ftue.util;

public interface FtueInterface {

    public String ANDROID_PREF_FTUE_WHERE_SHOWN = "ANDROID_PREF_FTUE_WHERE_SHOWN";
    public String ANDROID_PREF_FTUE_SLIDESHOW_SHOWN = "ANDROID_PREF_FTUE_SLIDESHOW_SHOWN";
    public String ANDROID_PREF_FTUE_PROSPECTIVE_SHOWN = "ANDROID_PREF_FTUE_PROSPECTIVE_SHOWN";

    public static final int DRAGGING_VELOCITY_THRESHOLD = -2000;

    public boolean shouldShow();

    public void markShown();

    public void endFtue();
}
