/*
 * Decides whether a class card shows an inline alert and supplies the alert's title and colours
 * from the class's alert status. Every status except NONE shows the alert. The title is chosen per
 * status, and the seat alert adds the number of seats left. CURRENT_SELECTED is styled with a
 * purple background and black text, and every other status with a red background and white text.
 * The methods are static and keep no state.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData.AptClassAlertStatusType;

public class AptClassConflictAlertHelper
{
    public static boolean isShowInlineAlert(AptClassAlertStatusType alterType)
    {
        boolean isVisible = false;
        // NONE is the only status that hides the alert, so a newly added status is shown by
        // default.
        switch (alterType)
        {
            case NONE:
                isVisible = false;
                break;
            default:
                isVisible = true;
        }
        return isVisible;
    }

    public static String getTitleString(Context context, AptClassData classData)
    {
        String title = "";
        AptClassData.AptClassAlertStatusType alterType = classData.getAptClassAlertStatusType();

        // NONE and any status not listed here leave the title as "".
        switch (alterType)
        {
            case CURRENT_SELECTED:
                title = context.getString(R.string.student_apt_class_schedule_class_card_alert_current_selected);
                break;
            case TIME_CONFLICT:
                title = context.getString(R.string.student_apt_class_schedule_class_card_alert_conflict);
                break;
            case FULL_WAITLIST_NOT_AVAILABLE:
                title = context.getString(R.string.student_apt_class_schedule_class_card_alert_full);
                break;
            case FULL_WAITLIST_AVAILABLE:
                title = context.getString(R.string.student_apt_class_schedule_class_card_alert_full_waitlist_available);
                break;
            case CONFLICT_WITH_PREFERENCE:
                title = context.getString(R.string.student_apt_class_schedule_class_card_alert_not_match_preferences);
                break;
            case SEAT_ALERT:
                // The seats-left count is passed as the format argument of the seat alert string.
                title = context.getString(R.string.student_apt_class_schedule_class_card_alert_seats, classData.getSeatsLeft());
                break;
            default:
                break;
        }

        return title;
    }

    public static int getClassAlertTextBackgroundColor(Resources resources, AptClassData.AptClassAlertStatusType alterType)
    {
        int color;
        // Keep this in step with getClassAlertTextColor, which pairs black text with this purple
        // background and white text with the red one.
        switch (alterType)
        {
            case CURRENT_SELECTED:
                color = resources.getColor(R.color.purple);
                break;
            default:
                color = resources.getColor(R.color.alert_red);
                break;
        }
        return color;
    }

    public static int getClassAlertTextColor(Resources resources, AptClassData.AptClassAlertStatusType alterType)
    {
        int color;
        switch (alterType)
        {
            case CURRENT_SELECTED:
                color = resources.getColor(R.color.black);
                break;
            default:
                color = resources.getColor(R.color.white);
                break;
        }
        return color;
    }
}
