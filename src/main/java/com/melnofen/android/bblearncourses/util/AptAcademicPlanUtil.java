/*
 * Maps academic plan progress states and degree types to string resources, drawable resources and
 * progress-circle states, and formats timestamps for display. Each mapping is a switch with a
 * fallback branch. An unmatched value logs a message and returns a default, so the screen still
 * gets a resource. The methods are static and keep no state.
 */
package com.melnofen.android.bblearncourses.util;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataContent.AptAcademicPlanProgressState;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanProgressCircleView.PlanProgressState;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbProgramDegreeType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AptAcademicPlanUtil
{
    public static int getAcademicPlanNonClassResId(AptAcademicPlanProgressState aptAcademicPlanProgressState)
    {
        int resId;
        // COMPLETED maps to the "taken" text. IN_PROGRESS and FUTURE share the "scheduled" text.
        // Any other state falls back to "taken" and logs an error.
        switch (aptAcademicPlanProgressState)
        {
            case COMPLETED:
                resId = R.string.student_apt_my_plan_non_class_taken;
                break;
            case IN_PROGRESS:
                resId = R.string.student_apt_my_plan_non_class_scheduled;
                break;
            case FUTURE:
                resId = R.string.student_apt_my_plan_non_class_scheduled;
                break;
            default:
                resId = R.string.student_apt_my_plan_non_class_taken;
                Logr.error("AptAcademicPlanUtil", "getAcademicPlanNonClassResId status not matched, using default res.");
        }
        return resId;
    }

    public static PlanProgressState getAcademicPlanCircleViewProgressState(AptAcademicPlanProgressState aptAcademicPlanProgressState)
    {
        PlanProgressState circleProgressState;
        // Maps one-to-one onto the circle view's own enum. An unmatched state becomes COMPLETED
        // and logs an error.
        switch (aptAcademicPlanProgressState)
        {
            case COMPLETED:
                circleProgressState = PlanProgressState.COMPLETED;
                break;
            case IN_PROGRESS:
                circleProgressState = PlanProgressState.IN_PROGRESS;
                break;
            case FUTURE:
                circleProgressState = PlanProgressState.FUTURE;
                break;
            default:
                circleProgressState = PlanProgressState.COMPLETED;
                Logr.error("AptAcademicPlanUtil", "getAcademicPlanCircleViewProgressState status not found, use default type");
        }
        return circleProgressState;
    }

    /**
     * The timestamp is read as milliseconds since the epoch and is formatted in the default time
     * zone and locale. A new formatter is made on each call because SimpleDateFormat instances are
     * not safe to share across threads. An invalid pattern throws IllegalArgumentException.
     */
    public static String getAcademicPlanTimestamp(long timestamp, String pattern)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(new Date(timestamp));
    }

    public static int getIconResIdByDegree(BbProgramDegreeType degreeType)
    {
        int resId;

        // Only certificate, associate and technical diploma have their own icons. Any other degree
        // type gets the certificate icon and logs a warning.
        switch (degreeType)
        {
            case CERTIFICATE:
                resId = R.drawable.apt_course_plan_icons_certification;
                break;
            case ASSOCIATE:
                resId = R.drawable.apt_course_plan_icons_associate_degree;
                break;
            case TECHNICAL_DIPLOMA:
                resId = R.drawable.apt_course_icons_technical_diploma;
                break;
            default:
                Logr.warn("AptAcademicPlanUtil", "type not found, use default icon");
                resId = R.drawable.apt_course_plan_icons_certification;
        }

        return resId;
    }
}
