/*
 * Builds AxStringResource pairs of a visible text and an ax text for dates and weekdays, choosing
 * the wording by one of five format constants. Date text comes from DateUtil. Weekday names come
 * from the default locale's DateFormatSymbols or, for the tiny format, from the app's string
 * resources through dayNameResIds. The Date and CourseScheduleTime.DayOfWeek overloads only
 * convert their input and call the timestamp or Calendar-day versions.
 */
package com.melnofen.mobile.android.bbfoundation.ax;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Provides simple utility methods for dates and times.
 *
 */
public class AxDateUtil
{
    /**
     * Maps each Calendar day constant (SUNDAY 1 through SATURDAY 7) to its tiny day-name string
     * resource, and only the tiny branch of getWeekDay reads it. The map is a raw type, so values
     * come back as Object and must be cast.
     */
    public static final HashMap dayNameResIds = new HashMap(7);
    static {
        dayNameResIds.put(Calendar.SUNDAY, R.string.bbfoundation_date_util_calendar_tiny_sunday);
        dayNameResIds.put(Calendar.MONDAY, R.string.bbfoundation_date_util_calendar_tiny_monday);
        dayNameResIds.put(Calendar.TUESDAY, R.string.bbfoundation_date_util_calendar_tiny_tuesday);
        dayNameResIds.put(Calendar.WEDNESDAY, R.string.bbfoundation_date_util_calendar_tiny_wednesday);
        dayNameResIds.put(Calendar.THURSDAY, R.string.bbfoundation_date_util_calendar_tiny_thursday);
        dayNameResIds.put(Calendar.FRIDAY, R.string.bbfoundation_date_util_calendar_tiny_friday);
        dayNameResIds.put(Calendar.SATURDAY, R.string.bbfoundation_date_util_calendar_tiny_saturday);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DATETIME_FORMAT_TINY, DATETIME_FORMAT_SHORT, DATETIME_FORMAT_MEDIUM, DATETIME_FORMAT_MEDIUM_LONG, DATETIME_FORMAT_LONG})
    public @interface DATETIME_FORMAT_TYPE {
    }
    /**
     * Format constants run from 1 for tiny to 5 for long; any other value matches no case in
     * getDate or getWeekDay.
     */
    public static final int DATETIME_FORMAT_TINY = 0x1;
    public static final int DATETIME_FORMAT_SHORT = 0x2;
    public static final int DATETIME_FORMAT_MEDIUM = 0x3;
    public static final int DATETIME_FORMAT_MEDIUM_LONG = 0x4;
    public static final int DATETIME_FORMAT_LONG = 0x5;


    public static AxStringResource getDate(Date inputDate, int intDateTimeFormatType, Context context){
        return AxDateUtil.getDate(inputDate.getTime(), intDateTimeFormatType, context);
    }

    public static AxStringResource getDate(long timestamp, int intDateTimeFormatType, Context context){
        // Defaults dateType to YEAR_MONTH_DAY, which only affects the medium-long format.
        return AxDateUtil.getDate(timestamp, intDateTimeFormatType, DateUtil.DateType.YEAR_MONTH_DAY, context);
    }

    public static AxStringResource getDate(long timestamp, int intDateTimeFormatType, DateUtil.DateType dateType, Context context){
        String displayString = null;
        String axDateTimeString = null;
        // An unmatched format leaves both strings null; createAxResource then logs an error and
        // returns a resource holding nulls.
        switch (intDateTimeFormatType)
        {
            case DATETIME_FORMAT_TINY:
                displayString = DateUtil.getTinyDate(timestamp);
                // Tiny, short and medium show a compact date but always use the medium-long
                // year-month-day text as the ax string, so the ax text stays complete when the
                // visible one is shortened.
                axDateTimeString = DateUtil.getMediumLongDate(timestamp, context, DateUtil.DateType.YEAR_MONTH_DAY);
                break;
            case DATETIME_FORMAT_SHORT:
                displayString = DateUtil.getShortDate(timestamp, context);
                axDateTimeString = DateUtil.getMediumLongDate(timestamp, context, DateUtil.DateType.YEAR_MONTH_DAY);
                break;
            case DATETIME_FORMAT_MEDIUM:
                displayString = DateUtil.getMediumDate(timestamp, context);
                axDateTimeString = DateUtil.getMediumLongDate(timestamp, context, DateUtil.DateType.YEAR_MONTH_DAY);
                break;
            case DATETIME_FORMAT_MEDIUM_LONG:
                // Only this branch honours the caller's dateType; the medium-long and long formats
                // reuse the display text as the ax text.
                displayString = DateUtil.getMediumLongDate(timestamp, context, dateType);
                axDateTimeString = displayString;
                break;
            case DATETIME_FORMAT_LONG:
                displayString = DateUtil.getLongDate(timestamp, context);
                axDateTimeString = displayString;
                break;
        }
        return AxStringResource.createAxResource(displayString, axDateTimeString);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY})
    public @interface DAY_TYPE {
    }

    public static AxStringResource getWeekDay(@DAY_TYPE int dayResId, int intDateTimeFormatType, @NonNull Context context)
    {
        // DateFormatSymbols weekday arrays are indexed by Calendar constants, so index 2 (MONDAY)
        // gives the full name, e.g. Monday in an English locale; the ax string is this full name
        // for every format.
        String accessibilityDayString = DateFormatSymbols.getInstance().getWeekdays()[dayResId];

        String displayStringWeekDay = null;
        switch (intDateTimeFormatType)
        {
            case AxDateUtil.DATETIME_FORMAT_TINY:
                // dayResId must be one of the seven Calendar day constants; otherwise the map
                // lookup yields null and unboxing it throws.
                displayStringWeekDay = context.getResources().getString((Integer) dayNameResIds.get(dayResId));
                break;
            case AxDateUtil.DATETIME_FORMAT_SHORT:
                // The short format uses the locale's abbreviated name, e.g. Mon for index 2 in
                // English.
                displayStringWeekDay = DateFormatSymbols.getInstance().getShortWeekdays()[dayResId];
                break;
            case AxDateUtil.DATETIME_FORMAT_MEDIUM:
            case AxDateUtil.DATETIME_FORMAT_MEDIUM_LONG:
            case AxDateUtil.DATETIME_FORMAT_LONG:
                displayStringWeekDay = DateFormatSymbols.getInstance().getWeekdays()[dayResId];
                break;
        }
        return AxStringResource.createAxResource(displayStringWeekDay, accessibilityDayString);
    }

    public static AxStringResource getWeekDay(CourseScheduleTime.DayOfWeek dow, int intDateTimeFormatType, @NonNull Context context)
    {
        return getWeekDay(getDayFromDow(dow), intDateTimeFormatType, context);
    }

    @DAY_TYPE
    private static int getDayFromDow(@NonNull CourseScheduleTime.DayOfWeek dow) {
        switch (dow)
        {
            case Monday:
                return Calendar.MONDAY;
            case Tuesday:
                return Calendar.TUESDAY;
            case Wednesday:
                return Calendar.WEDNESDAY;
            case Thursday:
                return Calendar.THURSDAY;
            case Friday:
                return Calendar.FRIDAY;
            case Saturday:
                return Calendar.SATURDAY;
            case Sunday:
            // Any DayOfWeek value not matched above falls through to Sunday, so the result is
            // always a valid Calendar day.
            default:
                return Calendar.SUNDAY;


        }
    }
}
