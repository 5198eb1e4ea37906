/*
 * Turns a Date into display text, choosing between relative phrases (seconds, minutes or hours ago
 * or from now), today, tomorrow or yesterday labels, and an absolute date, and usually appending
 * the locale's short time. Relative wording comes from Android plural and string resources, looked
 * up through the given Resources or Context. Day classification goes through DateUtil.isToday, and
 * tomorrow and yesterday are checked by shifting the timestamp a fixed 24 hours. Most public entry
 * points differ only in which of the two shared ErrorLogAction instances supplies the non-relative
 * date part through its h method.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.ErrorLogAction;

/**
 * Provides various helper functions for formatting dates into display strings,
 * including relative forms such as "today", "yesterday" or "5 minutes ago".
 */
public class DateFormatUtil {

    /*
     * Constants(s)
     */
    public static final long DAY_IN_MILLIS = 86400 * 1000L;

    /*
     * Date Formatters
     */
    public static final ErrorLogAction fullDateFormatter = new ErrorLogAction(14);
    /**
     * Static and so shared by every caller: this one serves the short variants
     * (getDateTimeStringFromDate, createShortDateTimeRelativeStringFromDate,
     * laterDateTimeRelativeStringFromDate, pastDateTimeRelativeStringFromDate), while
     * fullDateFormatter serves the ax-prefixed methods and createDateTimeRelativeStringFromDate.
     */
    public static final ErrorLogAction shortDateFormatter = new ErrorLogAction(15);

    /**
     * getDateTimeStringFromDate
     *
     * @param date: Date object of date to convert
     * @param res: Android resource object for string lookup
     * @return String of concatenated date and time
     */
    public static String getDateTimeStringFromDate(@NonNull final Date date, @NonNull final Resources res) {
        // Uses the capitalized today and yesterday labels.
        return getDateTimeStringFromDate(date, res, false);
    }

    /**
     * getDateTimeStringFromDate
     *
     * @param date: Date object of date to convert
     * @param res: Android resource object for string lookup
     * @param shouldDisplayLowercase: Whether to use the lowercase form of "today" / "yesterday"
     * @return String of concatenated date and time
     */
    public static String getDateTimeStringFromDate(@NonNull final Date date, @NonNull final Resources res, final boolean shouldDisplayLowercase) {
        // A date that is not today, tomorrow or yesterday gets its date part from
        // shortDateFormatter.
        return formatTodayTomorrowYesterdayTime(res, date, shouldDisplayLowercase, shortDateFormatter);
    }

    /**
     * Formats a past date as "N seconds/minutes/hours ago" when it lies within the last day,
     * otherwise as the formatted date followed by the time.
     */
    public static String formatPastOrWeekdayTime(Date date, Context context, ErrorLogAction formatter) {
        Calendar currentDate = Calendar.getInstance();
        Calendar dateToConvert = Calendar.getInstance();
        dateToConvert.setTime(date);
        // Compares instants, not calendar days, so the relative window is the last 24 hours
        // regardless of midnight.
        long difference = currentDate.getTimeInMillis() - dateToConvert.getTimeInMillis();
        // A future date gives a negative difference; clamping it to zero makes it read as zero
        // seconds ago rather than a negative count.
        if (difference < 0) {
            difference = 0;
        }
        Resources res = context.getResources();
        String displayDate;
        // The bound is inclusive, so exactly 24 hours ago still reads as 24 hours; anything older
        // switches to the absolute date and time.
        if (difference <= DAY_IN_MILLIS) {
            if (difference < DateUtil.MINUTE_IN_MILLIS) { // less than 60 seconds ago
                // The count is passed twice, first to pick the plural form and then as the format
                // argument. Integer division truncates, e.g. 59,999 ms gives 59 seconds.
                displayDate = res.getQuantityString(R.plurals.bbfoundation_date_format_util_second_ago, (int) (difference / DateUtil.SECOND_IN_MILLIS), (int) (difference / DateUtil.SECOND_IN_MILLIS));
            } else if (difference < DateUtil.HOUR_IN_MILLIS) { // less than 60 minutes ago
                displayDate = res.getQuantityString(R.plurals.bbfoundation_date_format_util_minute_ago, (int) (difference / DateUtil.MINUTE_IN_MILLIS), (int) (difference / DateUtil.MINUTE_IN_MILLIS));
            } else { // up to 24 hours ago
                // e.g. 5,400,000 ms (90 minutes) fails the minute test and yields 1 hour, since
                // the division truncates.
                displayDate = res.getQuantityString(R.plurals.bbfoundation_date_format_util_hour_ago, (int) (difference / DateUtil.HOUR_IN_MILLIS), (int) (difference / DateUtil.HOUR_IN_MILLIS));
            }
            displayDate = res.getString(R.string.bbfoundation_profile_display_name_format, displayDate, "");
        } else {
            // Older dates combine the result of formatter.h(date) with the short time through the
            // weekday/time resource.
            displayDate = res.getString(R.string.bbfoundation_course_schedule_util_weekday_time,
                    (Object[]) new String[] { formatter.h(date), shortTimeStringFromDate(date) });
        }

        return displayDate;
    }

    public static String axLaterDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        // Future relative form whose date part, beyond tomorrow, comes from fullDateFormatter.
        return formatFutureRelativeDateTime(date, context, fullDateFormatter);
    }

    public static String axPastDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context)  {
        // Past relative form whose date part, before yesterday, comes from fullDateFormatter.
        return formatPastRelativeDateTime(date, context, fullDateFormatter);
    }

    /**
     * Formats the date as today / tomorrow / yesterday (or the formatted date otherwise) followed by the time.
     */
    public static String formatTodayTomorrowYesterdayTime(Resources res, Date date, boolean shouldDisplayLowercase, ErrorLogAction formatter) {
        // Checks run in the order today, tomorrow, yesterday; the lowercase flag only changes the
        // today and yesterday labels, since tomorrow has a single string. Any other date falls
        // back to formatter.h(date), and the short time is always the second format argument.
        return res.getString(R.string.bbfoundation_date_format_util_date_time, isTodayForDate(date) ?
                        (shouldDisplayLowercase ? res.getString(R.string.bbfoundation_attribute_today_small_letter) : res.getString(R.string.bbfoundation_attribute_today)) :
                        (isTomorrowForDate(date) ? res.getString(R.string.bbfoundation_attribute_tomorrow) :
                                (isYesterdayForDate(date) ? (shouldDisplayLowercase ? res.getString(R.string.bbfoundation_attribute_yesterday_small_letter) : res.getString(R.string.bbfoundation_attribute_yesterday)) :
                                        formatter.h(date))),
                shortTimeStringFromDate(date));
    }

    /**
     * Formats a future date relative to now ("in N minutes", tomorrow, or the formatted date) followed by the time.
     */
    public static String formatFutureRelativeDateTime(Date date, Context context, ErrorLogAction formatter) {
        Calendar currentDate = Calendar.getInstance();
        Calendar dateToConvert = Calendar.getInstance();
        dateToConvert.setTime(date);
        long difference;
        Resources res = context.getResources();
        String displayDate;

        // The relative count applies only when the date falls on the current calendar day, so a
        // time later today reads as seconds, minutes or hours from now.
        if (isTodayForDate(date)) {
            difference = dateToConvert.getTimeInMillis() - currentDate.getTimeInMillis();
            // A time earlier today would give a negative difference; it is clamped so it reads as
            // zero seconds from now.
            if (difference < 0) {
                difference = 0;
            }

            if (difference < DateUtil.MINUTE_IN_MILLIS) { // less than 60 seconds from now
                displayDate = res.getQuantityString(R.plurals.bbfoundation_date_format_util_second_later, (int) (difference / DateUtil.SECOND_IN_MILLIS), (int) (difference / DateUtil.SECOND_IN_MILLIS));
            } else if (difference < DateUtil.HOUR_IN_MILLIS) { // less than 60 minutes from now
                displayDate = res.getQuantityString(R.plurals.bbfoundation_date_format_util_minute_later, (int) (difference / DateUtil.MINUTE_IN_MILLIS), (int) (difference / DateUtil.MINUTE_IN_MILLIS));
            } else { // less than 24 hours from now
                // e.g. 9,000,000 ms ahead (2.5 hours) yields 2 hours after truncation.
                displayDate = res.getQuantityString(R.plurals.bbfoundation_date_format_util_hour_later, (int) (difference / DateUtil.HOUR_IN_MILLIS), (int) (difference / DateUtil.HOUR_IN_MILLIS));
            }
        } else if (isTomorrowForDate(date)) {
            displayDate = res.getString(R.string.bbfoundation_attribute_tomorrow);
        } else {
            // Yesterday and every other date that is neither today nor tomorrow take this branch.
            displayDate = formatter.h(date);
        }
        // Every branch, the relative ones included, is followed by the short time.
        return res.getString(R.string.bbfoundation_date_format_util_date_time,
                (Object[]) new String[] { displayDate, shortTimeStringFromDate(date) });
    }

    public static String createDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        // Relative within the past 24 hours; older dates use fullDateFormatter plus the time.
        return formatPastOrWeekdayTime(date, context, fullDateFormatter);
    }

    public static String createDateTimeRelativeStringFromDateWithBar(@NonNull final Date date, @NonNull final Context context) {
        Calendar dateToConvert = Calendar.getInstance();
        dateToConvert.setTime(date);
        Resources res = context.getResources();
        // Always absolute: the locale's short date and short time, never relative wording.
        return res.getString(R.string.bbfoundation_course_schedule_util_weekday_time,
                (Object[]) new String[] { shortDateStringFromDate(date), shortTimeStringFromDate(date) });
    }

    public static String createShortDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        // Same as createDateTimeRelativeStringFromDate but older dates go through
        // shortDateFormatter.
        return formatPastOrWeekdayTime(date, context, shortDateFormatter);
    }

    /**
     * Formats a past date relative to now ("N minutes ago", yesterday, or the formatted date) followed by the time.
     */
    public static String formatPastRelativeDateTime(Date date, Context context, ErrorLogAction formatter) {
        Calendar currentDate = Calendar.getInstance();
        Calendar dateToConvert = Calendar.getInstance();
        dateToConvert.setTime(date);
        long difference;
        Resources res = context.getResources();
        String displayDate;

        // The window here is the current calendar day, not the last 24 hours as in
        // formatPastOrWeekdayTime, so 23:00 seen at 01:00 the next day shows the yesterday label
        // rather than 2 hours ago.
        if (isTodayForDate(date)) {
            difference = currentDate.getTimeInMillis() - dateToConvert.getTimeInMillis();
            // A time later today is clamped so it reads as zero seconds ago.
            if (difference < 0) {
                difference = 0;
            }

            if (difference < DateUtil.MINUTE_IN_MILLIS) { // less than 60 seconds ago
                displayDate = res.getQuantityString(R.plurals.bbfoundation_date_format_util_second_ago, (int) (difference / DateUtil.SECOND_IN_MILLIS), (int) (difference / DateUtil.SECOND_IN_MILLIS));
            } else if (difference < DateUtil.HOUR_IN_MILLIS) { // less than 60 minutes ago
                displayDate = res.getQuantityString(R.plurals.bbfoundation_date_format_util_minute_ago, (int) (difference / DateUtil.MINUTE_IN_MILLIS), (int) (difference / DateUtil.MINUTE_IN_MILLIS));
            } else { // earlier today
                displayDate = res.getQuantityString(R.plurals.bbfoundation_date_format_util_hour_ago, (int) (difference / DateUtil.HOUR_IN_MILLIS), (int) (difference / DateUtil.HOUR_IN_MILLIS));
            }
        } else if (isYesterdayForDate(date)) {
            displayDate = res.getString(R.string.bbfoundation_attribute_yesterday);
        } else {
            // Tomorrow and any date neither today nor yesterday take this branch.
            displayDate = formatter.h(date);
        }

        return res.getString(R.string.bbfoundation_date_format_util_date_time,
                (Object[]) new String[] { displayDate, shortTimeStringFromDate(date) });
    }

    public static String formatDateOrTimeSmall(@NonNull final Date date, @NonNull final Context context) {
        Calendar currentDate = Calendar.getInstance();
        Calendar dateToConvert = Calendar.getInstance();
        dateToConvert.setTime(date);
        Resources res = context.getResources();
        long difference;
        // Any date other than today keeps this short date and shows no time.
        String displayDate = shortDateStringFromDate(date);

        if (isTodayForDate(date)) {
            difference = currentDate.getTimeInMillis() - dateToConvert.getTimeInMillis();
            // Clamping to at least one second keeps the difference positive; any time later today
            // therefore lands in the under-a-minute branch and reads as moments ago.
            if (difference < DateUtil.SECOND_IN_MILLIS) {
                difference = DateUtil.SECOND_IN_MILLIS;
            }

            // e.g. 30 seconds ago gives moments ago, while 5 minutes ago gives the short time.
            if (difference < DateUtil.MINUTE_IN_MILLIS) { // less than 60 seconds ago
                displayDate = res.getString(R.string.bbfoundation_date_format_util_moments_ago);
            } else { // earlier today
                displayDate = shortTimeStringFromDate(date);
            }
        }

        return displayDate;
    }

    public static String formatDateTimeLarge(@NonNull final Date date, @NonNull final Context context)
    {
        Calendar dateToConvert = Calendar.getInstance();
        dateToConvert.setTime(date);
        Resources res = context.getResources();
        String displayDate = shortDateStringFromDate(date);
        String displayTime = shortTimeStringFromDate(date);

        // Today and yesterday replace the date with a label; the time is always kept.
        if (isTodayForDate(date)) {
            displayDate = res.getString(R.string.bbfoundation_attribute_today);
        } else if (isYesterdayForDate(date)) {
            displayDate = res.getString(R.string.bbfoundation_attribute_yesterday);
        }

        return res.getString(R.string.bbfoundation_course_schedule_util_weekday_time,
                (Object[]) new String[] { displayDate, displayTime });
    }

    public static String formatDateTimeSmall(@NonNull final Date date, @NonNull final Context context)
    {
        Calendar dateToConvert = Calendar.getInstance();
        dateToConvert.setTime(date);
        Resources res = context.getResources();
        String displayDate = shortDateStringFromDate(date);
        String displayTime = shortTimeStringFromDate(date);

        // Today returns the time alone, yesterday the label alone, and any other date the short
        // date alone.
        if (isTodayForDate(date)) {
            displayDate = displayTime;
        }

        if (isYesterdayForDate(date)) {
            displayDate = res.getString(R.string.bbfoundation_attribute_yesterday);
        }

        return displayDate;
    }

    /*
     * Date Standard Format conversions
     */

    public static String fullDateStringFromDate(@NonNull final Date date) {
        // Each call obtains a new DateFormat for the default locale and time zone, so no formatter
        // instance is shared between calls or threads.
        return DateFormat.getDateInstance(DateFormat.FULL).format(date);
    }

    public static String longDateStringFromDate(@NonNull final Date date) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(date);
    }

    public static String mediumDateStringFromDate(@NonNull final Date date)
    {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public static String shortDateStringFromDate(@NonNull final Date date) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }

    /*
     * Time Standard Format conversions
     */

    public static String longTimeStringFromDate(@NonNull final Date date)
    {
        return DateFormat.getTimeInstance(DateFormat.LONG).format(date);
    }

    public static String mediumTimeStringFromDate(@NonNull final Date date)
    {
        return DateFormat.getTimeInstance(DateFormat.MEDIUM).format(date);
    }

    public static String shortTimeStringFromDate(@NonNull final Date date) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }

    public static String getAxDateTimeStringFromDate(@NonNull final Date date, @NonNull final Resources res) {
        return formatTodayTomorrowYesterdayTime(res, date, false, fullDateFormatter);
    }

    /**
     * isTodayForDate
     *
     * @param date: Date to check
     * @return Boolean representing whether or not the passed in date represents today's date
     */
    public static boolean isTodayForDate(@NonNull final Date date) {
        // Day boundaries follow the default time zone that DateUtil.isToday reads through
        // Calendar.getInstance().
        return DateUtil.isToday(date.getTime());
    }

    /**
     * isTomorrowForDate
     *
     * @param date: Date to check
     * @return whether the date falls on tomorrow
     */
    public static boolean isTomorrowForDate(@NonNull final Date date) {
        // Shifting back exactly 24 hours maps a tomorrow date onto today: at Tuesday 10:00,
        // Wednesday 09:00 minus a day is Tuesday 09:00, so the check is true.
        return DateUtil.isToday(date.getTime() - DAY_IN_MILLIS);
    }

    /**
     * isYesterdayForDate
     *
     * @param date: Date to check
     * @return whether the date falls on yesterday
     */
    public static boolean isYesterdayForDate(@NonNull final Date date) {
        // Adding 24 hours maps a yesterday date onto today, e.g. Monday 22:00 becomes Tuesday
        // 22:00 when checked on Tuesday.
        return DateUtil.isToday(date.getTime() + DAY_IN_MILLIS);
    }

    public static String laterDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        // Future relative form whose date part, beyond tomorrow, comes from shortDateFormatter.
        return formatFutureRelativeDateTime(date, context, shortDateFormatter);
    }

    public static String pastDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        // Past relative form whose date part, before yesterday, comes from shortDateFormatter.
        return formatPastRelativeDateTime(date, context, shortDateFormatter);
    }


}
