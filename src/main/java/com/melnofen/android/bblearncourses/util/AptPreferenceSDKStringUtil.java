/*
 * Turns numeric class-preference codes into localized display text for class format, time of day,
 * single weekdays and combined day/time selections. The fill methods change the given preference
 * data in place: they set titles and the text of each preference value. One call to
 * fillDayTimeData fills a whole tree, because it calls fillDayData for each option, and
 * fillDayData calls fillTimeData for each of its own options. Codes go through BbAptConstantEnum
 * types to string resource ids, and a code with no matching case gives an empty string. Short
 * weekday names come from app resources, while full names come from the default locale's
 * DateFormatSymbols.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;
import android.text.TextUtils;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassLocationPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue$DayOfWeek;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.text.DateFormatSymbols;

public class AptPreferenceSDKStringUtil {
    public static String getClassFormatDisplayString(Context context, int classFormatType) {
        BbAptConstantEnum.BbClassFormatType type = BbAptConstantEnum.BbClassFormatType.getTypeFromValue(classFormatType);

        // Integer.MAX_VALUE marks that no resource was chosen. Any format type without a case here
        // keeps it, and the method then returns "" without looking up a resource.
        int classFormatStringId = Integer.MAX_VALUE;
        switch (type) {
            case IN_PERSON:
                classFormatStringId = R.string.student_apt_class_preference_item_value_class_format_option_in_person;
                break;
            case VIDEO_CONFERENCE:
                classFormatStringId = R.string.student_apt_class_preference_item_value_class_format_option_video_conference;
                break;
            case ALL:
                classFormatStringId = R.string.student_apt_class_preference_item_value_class_format_no_options;
                break;
            case BLENDED:
                classFormatStringId = R.string.student_apt_class_preference_item_value_class_format_option_blended;
                break;
            case LEARNING_INCOMMUNITY:
                classFormatStringId = R.string.student_apt_class_preference_item_value_class_format_option_learning_in_community;
                break;
            case ONLINE:
                classFormatStringId = R.string.student_apt_class_preference_item_value_class_format_option_online;
                break;
            case WEB_CONFERENCE:
                classFormatStringId = R.string.student_apt_class_preference_item_value_class_format_option_web_conference;
            default:
                break;
        }

        if (classFormatStringId == Integer.MAX_VALUE) {
            return "";
        }
        return context.getResources().getString(classFormatStringId);
    }

    /**
     * Uses the same sentinel scheme as the class format lookup; only MORNING, AFTERNOON and
     * EVENING produce text, and every other time type gives "".
     */
    public static String getTimeDisplayString(Context context, int timeType) {
        BbAptConstantEnum.BbTimeType type = BbAptConstantEnum.BbTimeType.getTypeFromValue(timeType);
        int timeStringId = Integer.MAX_VALUE;

        switch (type) {
            case AFTERNOON:
                timeStringId = R.string.student_apt_class_preference_item_value_time_afternoon;
                break;
            case EVENING:
                timeStringId = R.string.student_apt_class_preference_item_value_time_evening;
                break;
            case MORNING:
                timeStringId = R.string.student_apt_class_preference_item_value_time_morning;
                break;
            default:
                break;
        }

        if (timeStringId == Integer.MAX_VALUE) {
            return "";
        }

        return context.getResources().getString(timeStringId);
    }

    public static void fillDayTimeData(Context context, AptDayTimePreferenceData dayTimePreferenceData) {
        // The title is always the fixed time heading, whatever value is selected.
        dayTimePreferenceData.setTitle(context.getString(R.string.student_apt_class_preference_item_title_time));

        //fill live selection String
        AptDayTimePreferenceValue aptDayTimePreferenceValue = dayTimePreferenceData.getPreferenceValue();
        String valueText = "";

        // ALL_DAY, WEEK_DAY and NONE each map to one fixed string; any other type lists the
        // selected days by name instead.
        switch (aptDayTimePreferenceValue.getType()) {
            case ALL_DAY:
                valueText = context.getString(R.string.student_apt_class_preference_item_value_time_allday);
                break;
            case WEEK_DAY:
                valueText = context.getString(R.string.student_apt_class_preference_item_value_time_weekday);
                break;
            case NONE:
                valueText = context.getString(R.string.student_apt_class_preference_item_value_time_none_selected);
                break;
            default: {
                AptDayTimePreferenceValue$DayOfWeek[] dayOfWeeks = aptDayTimePreferenceValue.getDayOfWeeks();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < dayOfWeeks.length; i++) {
                    // Passing true selects the app's short weekday names, indexed by the day's
                    // value() in Sunday-first order.
                    String weekDay = getWeekDay(context, dayOfWeeks[i].value(), true);

                    if (!TextUtils.isEmpty(weekDay)) {
                        sb.append(weekDay);

                        // A comma with no space goes between names but not after the last array
                        // element, so two days with short names "Mon" and "Wed" give "Mon,Wed".
                        if (i != dayOfWeeks.length - 1) {
                            sb.append(",");
                        }
                    }
                }
                valueText = sb.toString();
            }
            break;
        }

        // Sets the text on the value object the data returned, so the caller's data now carries
        // the summary.
        aptDayTimePreferenceValue.setText(valueText);

        //fill every option data
        for (AptDayPreferenceData option : dayTimePreferenceData.getOptions()) {
            fillDayData(context, option);
        }
    }

    public static void fillTimeData(Context context, AptPreferenceData data) {
        // Time rows get an empty title, because the enclosing day row already supplies the
        // heading.
        data.setTitle("");

        //fill live selection String
        AptPreferenceValue aptPreferenceValue = data.getPreferenceValue();
        String displayText = AptPreferenceSDKStringUtil.getTimeDisplayString(context, aptPreferenceValue.getValue());
        aptPreferenceValue.setText(displayText);
    }

    public static void fillDayData(Context context, AptDayPreferenceData data) {
        // The day row's title is the full weekday name for its value, not the short form used in
        // the day/time summary.
        data.setTitle(getWeekDay(context, data.getPreferenceValue().getValue(), false));

        AptDayPreferenceValue dayPreferenceValue = data.getPreferenceValue();
        // Fills each child time option first, so every option has its own text alongside the day's
        // summary.
        for (AptPreferenceData option : data.getOptions()) {
            fillTimeData(context, option);
        }

        StringBuilder sb = new StringBuilder();
        // Joins the selected times of day with ", ", so MORNING then EVENING give "<morning>,
        // <evening>". A null or empty array shows the "none" string instead.
        if (dayPreferenceValue.getTimeOfDays() != null && dayPreferenceValue.getTimeOfDays().length > 0) {
            for (int i = 0; i < dayPreferenceValue.getTimeOfDays().length; i++) {
                sb.append(getTimeDisplayString(context, (dayPreferenceValue.getTimeOfDays())[i].value()));
                if (i != dayPreferenceValue.getTimeOfDays().length - 1) {
                    sb.append(", ");
                }
            }
        } else {
            sb.append(context.getString(R.string.student_apt_class_preference_item_value_time_none));
        }

        dayPreferenceValue.setText(sb.toString());
    }

    /**
     * day is zero-based from Sunday in both modes, so 0 means Sunday whether short or full names
     * are asked for.
     */
    public static String getWeekDay(Context context, int day, boolean shortWeek) {
        // Uses the default locale, so full names follow the device locale while short names follow
        // the app's resources.
        DateFormatSymbols dfs = DateFormatSymbols.getInstance();
        String[] week = dfs.getWeekdays();

        if (shortWeek) {
            // Builds the short names in Sunday-first order so that the same index as the full-name
            // path picks the same day.
            String[] strings = new String[]{context.getString(R.string.shared_short_weekday_sunday),
                    context.getString(R.string.shared_short_weekday_monday),
                    context.getString(R.string.shared_short_weekday_tuesday),
                    context.getString(R.string.shared_short_weekday_wednesday),
                    context.getString(R.string.shared_short_weekday_thursday),
                    context.getString(R.string.shared_short_weekday_friday),
                    context.getString(R.string.shared_short_weekday_saturday)};

            return strings[day];
        } else {
            // getWeekdays() leaves index 0 empty and starts Sunday at index 1, hence day + 1. For
            // example, day 0 reads week[1], which is Sunday. If day + 1 is greater than the array
            // length, the method returns "".
            if (week.length >= day + 1) {
                return week[day + 1];
            } else {
                return "";
            }
        }
    }

    /**
     * Fills the class format heading, the selected value's text and each option's text, all with
     * the same code-to-string mapping.
     */
    public static void fillClassFormatData(Context context, AptPreferenceData<AptPreferenceData, AptPreferenceValue> data) {
        data.setTitle(context.getString(R.string.student_apt_class_preference_item_title_class_format));

        //fill live selection String
        AptPreferenceValue aptPreferenceValue = data.getPreferenceValue();
        String displayText = AptPreferenceSDKStringUtil.getClassFormatDisplayString(context, aptPreferenceValue.getValue());
        aptPreferenceValue.setText(displayText);

        //fill every option data
        for (AptPreferenceData option : data.getOptions()) {
            AptPreferenceValue itemPreferenceValue = option.getPreferenceValue();
            itemPreferenceValue.setText(AptPreferenceSDKStringUtil.getClassFormatDisplayString(context, itemPreferenceValue.getValue()));
        }
    }

    public static void fillClassLocationData(Context context, AptClassLocationPreferenceData data) {
        // Only the title is filled; the location value text is not touched here.
        data.setTitle(context.getString(R.string.student_apt_class_preference_item_title_location));
    }
}
