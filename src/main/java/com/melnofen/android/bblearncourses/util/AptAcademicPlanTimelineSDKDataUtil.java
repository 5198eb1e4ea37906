/*
 * Turns a TimelineBean into AptWorkloadData that carries the timeline id, its customized flag,
 * whether the workload may be changed, and a localized label. The label depends on the timeline
 * type, which is one of four workload levels. A customized timeline gets a fixed string for its
 * level. A default timeline gets a string that includes a credit range formatted from the bean's
 * lower and upper bounds. An unknown type or an invalid range logs a warning and yields empty text
 * instead of failing.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil.NumType;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptWorkloadData;
import com.melnofen.mobile.models.apt.program.bean.TimelineBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbProgramTimelineType;

public class AptAcademicPlanTimelineSDKDataUtil
{
    public static AptWorkloadData convertAptCourseTimeline(Context context, TimelineBean planningTimelineBean)
    {
        // This overload leaves workload changes disabled.
        return convertAptCourseTimeline(context, planningTimelineBean, false);
    }

    public static AptWorkloadData convertAptCourseTimeline(Context context, TimelineBean planningTimelineBean, boolean enableToChangeWorkload)
    {
        // A null bean gives null, and no label lookup happens.
        if (null == planningTimelineBean)
        {
            return null;
        }

        String id = planningTimelineBean.getId();
        String displayOption = getTimelineDisplayString(context, planningTimelineBean);
        boolean isCustomized = planningTimelineBean.isCustomized();

        AptWorkloadData courseTimeline = new AptWorkloadData();
        courseTimeline.setId(id);
        courseTimeline.setDisplayOption(displayOption);
        courseTimeline.setIsCustomized(isCustomized);
        courseTimeline.setEnableToChangeWorkLoad(enableToChangeWorkload);
        return courseTimeline;
    }

    /**
     * The four listed types share one shape: a customized timeline uses its level's plain string,
     * and a default one passes the credit range into its level's string as a format argument.
     */
    private static String getTimelineDisplayString(Context context, TimelineBean planningTimelineBean)
    {
        String displayString = "";
        BbProgramTimelineType timelineType = BbProgramTimelineType.getTypeFromValue(planningTimelineBean.getType());
        switch (timelineType)
        {
            case VERY_LIGHT:
                if (planningTimelineBean.isCustomized())
                {
                    displayString = context.getString(R.string.student_apt_programs_academic_picker_customized_very_light);
                }
                else
                {
                    // Example: a non-customized VERY_LIGHT timeline with bounds 3 and 6 gets the
                    // default very-light string filled with the formatted "3" to "6" credit range.
                    displayString = context.getString(R.string.student_apt_programs_academic_picker_default_very_light, getCreditRangeString(context, planningTimelineBean));
                }
                break;
            case LIGHT:
                if (planningTimelineBean.isCustomized())
                {
                    displayString = context.getString(R.string.student_apt_programs_academic_picker_customized_light);
                }
                else
                {
                    displayString = context.getString(R.string.student_apt_programs_academic_picker_default_light, getCreditRangeString(context, planningTimelineBean));
                }
                break;
            case MODERATE:
                if (planningTimelineBean.isCustomized())
                {
                    displayString = context.getString(R.string.student_apt_programs_academic_picker_customized_moderate);
                }
                else
                {
                    displayString = context.getString(R.string.student_apt_programs_academic_picker_default_moderate, getCreditRangeString(context, planningTimelineBean));
                }
                break;
            case FULL:
                if (planningTimelineBean.isCustomized())
                {
                    displayString = context.getString(R.string.student_apt_programs_academic_picker_customized_full);
                }
                else
                {
                    displayString = context.getString(R.string.student_apt_programs_academic_picker_default_full, getCreditRangeString(context, planningTimelineBean));
                }
                break;
            // Any other type logs a warning and returns "".
            default:
                Logr.warn(AptAcademicPlanTimelineSDKDataUtil.class.getCanonicalName(), "BbProgramsTimelineType Invalid, empty display string return");
        }
        return displayString;
    }

    private static String getCreditRangeString(Context context, TimelineBean planningTimelineBean)
    {
        String creditRangeString = "";
        BbProgramTimelineType.getTypeFromValue(planningTimelineBean.getType());
        // The bounds are doubles, so credits can be fractional, and both are checked before
        // formatting.
        double rangeMin = planningTimelineBean.getLowerBound();
        double rangeMax = planningTimelineBean.getUpperBound();

        // The range is rejected when either bound is negative or equals Double.MAX_VALUE, or when
        // the minimum exceeds the maximum. Example: 6 and 3 is rejected, while 3 and 3 is
        // accepted. On rejection the default label receives "" as its range argument.
        if ((rangeMin < 0) || (rangeMin == Double.MAX_VALUE) || (rangeMax < 0) || (rangeMax == Double.MAX_VALUE) || rangeMin > rangeMax)
        {
            Logr.warn(AptAcademicPlanTimelineSDKDataUtil.class.getCanonicalName(), "BbProgramsTimelineType Invalid, empty display string return");
        }
        else
        {
            // Both bounds are formatted with the CREDIT_DECIMAL number style and passed to the
            // credits-detail string in the order minimum, then maximum.
            String creditRangeMin = NumFormatUtil.formatNumber(rangeMin, NumType.CREDIT_DECIMAL);
            String creditRangeMax = NumFormatUtil.formatNumber(rangeMax, NumType.CREDIT_DECIMAL);
            creditRangeString = context.getString(R.string.student_apt_programs_academic_picker_credits_detail_other, creditRangeMin, creditRangeMax);
        }

        return creditRangeString;
    }
}
