/*
 * Reads and writes one boolean preference recording whether the show/hide hint has been shown,
 * keyed separately for organization and course timelines. notifyFtueFinished only ever stores
 * true, and nothing here resets the flag.
 */
package com.melnofen.android.bbcourse.util;

import com.melnofen.android.base.BbBaseApplication;

public class FtueUtil {

    public static boolean isFtueFinished(boolean isOrganization) {
        String keyName = isOrganization ? "course_show_hide_tag_showed_organization" : "course_show_hide_tag_showed";
        return BbBaseApplication.getInstance().getAndroidPrefs().getBoolean(keyName);
    }

    public static void notifyFtueFinished(boolean isOrganization) {
        String keyName = isOrganization ? "course_show_hide_tag_showed_organization" : "course_show_hide_tag_showed";
        BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean(keyName, true);
    }
}
