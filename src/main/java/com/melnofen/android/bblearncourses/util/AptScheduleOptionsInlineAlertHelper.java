/*
 * Maps a schedule conflict status code to whether an inline alert is shown and to its title and
 * content string ids. ALL, CAMPUS and LIMITED each have their own strings. For any other status no
 * alert is shown, and both id getters fall back to the schedule-conflict strings and log a
 * warning. Calling isShowInlineAlert before the getters keeps them off that fallback path.
 */
package com.melnofen.android.bblearncourses.util;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

public class AptScheduleOptionsInlineAlertHelper {

    /**
     * Returns true only for ALL, CAMPUS and LIMITED; every other status returns false.
     */
    public static boolean isShowInlineAlert(int conflictValue) {
        boolean isShowing = false;
        BbAptConstantEnum.BbScheduleConflictStatus type = BbAptConstantEnum.BbScheduleConflictStatus.getTypeFromValue(conflictValue);
        switch (type) {
            case ALL:
            case CAMPUS:
            case LIMITED:
                isShowing = true;
                break;
            default:
                break;
        }

        return isShowing;
    }

    public static int getTitleStringId(int conflictValue) {
        int titleStringId;
        BbAptConstantEnum.BbScheduleConflictStatus type = BbAptConstantEnum.BbScheduleConflictStatus.getTypeFromValue(conflictValue);
        switch (type) {
            case ALL:
                titleStringId = R.string.student_apt_class_schedule_option_inline_alert_schedule_conflicts_title;
                break;
            case CAMPUS:
                titleStringId = R.string.student_apt_class_schedule_option_inline_alert_multiple_campuses_title;
                break;
            case LIMITED:
                titleStringId = R.string.student_apt_class_schedule_option_inline_alert_limited_options_title;
                break;
            // The fallback still returns a valid resource id, so callers always get a usable
            // string id even for a status that has no alert.
            default:
                titleStringId = R.string.student_apt_class_schedule_option_inline_alert_schedule_conflicts_title;
                Logr.warn("This status should not have any conflict!");
                break;
        }

        return titleStringId;
    }

    public static int getContentStringId(int conflictValue) {
        int contentStringId;
        BbAptConstantEnum.BbScheduleConflictStatus type = BbAptConstantEnum.BbScheduleConflictStatus.getTypeFromValue(conflictValue);
        switch (type) {
            case ALL:
                contentStringId = R.string.student_apt_class_schedule_option_inline_alert_schedule_conflicts_content;
                break;
            case CAMPUS:
                contentStringId = R.string.student_apt_class_schedule_option_inline_alert_multiple_campuses_content;
                break;
            case LIMITED:
                contentStringId = R.string.student_apt_class_schedule_option_inline_alert_limited_options_content;
                break;
            default:
                // Mirrors the title fallback, so a title and its content always come from the same
                // status case.
                contentStringId = R.string.student_apt_class_schedule_option_inline_alert_schedule_conflicts_content;
                Logr.warn("This status should not have any conflict!");
                break;
        }

        return contentStringId;
    }
}
