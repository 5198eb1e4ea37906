/*
 * Static date helpers built on Calendar, java.text formats and Android's DateUtils: day counts
 * normalized to midnight, locale-aware date and time strings, week boundaries and a GMT offset
 * label. Most results depend on the device's default time zone and locale, read afresh on each
 * call through Calendar.getInstance and the format factories. Day counts reduce both timestamps to
 * the start of their day and round the difference to whole days. No state is kept between calls;
 * only constants are stored.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /**
     * The combinations of date parts to display
     */
    public enum DateType{
        YEAR_MONTH_DAY,
        YEAR_MONTH,
        MONTH_DAY
    }

    /**
     * Constants
     */
    public final static int DAYS_OF_WEEK = 7;
    /**
     * Derived through TimeUnit, e.g. DAY_IN_MILLIS is 86,400,000 and FOUR_WEEK_IN_MILLIS is
     * 2,419,200,000.
     */
    public final static long SECOND_IN_MILLIS = TimeUnit.SECONDS.toMillis(1);
    public final static long MINUTE_IN_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public final static long HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);
    public final static long DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1);
    public final static long WEEK_IN_MILLIS = TimeUnit.DAYS.toMillis(DAYS_OF_WEEK);
    public final static long FOUR_WEEK_IN_MILLIS = WEEK_IN_MILLIS * 4;

    /**
     * daysBetween
     *
     * @param initialDate Calendar representing the starting date
     * @param endDate     Calendar representing ending date
     * @return number of days between startDate and endDate (ie. 3/4/2015 - 3/2/2015 = 2)
     */
    public static int daysBetween(@Nullable Calendar initialDate, @Nullable Calendar endDate) {
        // A null argument logs an error and returns 0, the same value as two dates on one day.
        if (initialDate == null || endDate == null) {
            Logr.error("Date param was null");
            return 0;
        }
        // Each calendar is reduced to the date in its own time zone, so the two dates may be read
        // in different zones before being compared.
        final long timeInMillis = getDateOnlyPortionOfTimestamp(initialDate.getTimeInMillis(), initialDate.getTimeZone());
        final long endTimeInMillis = getDateOnlyPortionOfTimestamp(endDate.getTimeInMillis(), endDate.getTimeZone());
        // The result is negative when endDate is before initialDate. Rounding absorbs the hour
        // gained or lost across a daylight-saving change.
        final long numberOfDays = Math.round((endTimeInMillis - timeInMillis) / (double) DAY_IN_MILLIS);
        return (int) numberOfDays;
    }

    public static long getDateOnlyPortionOfTimestamp(long timeInMillis) {
        // A null zone makes the formatting use the default time zone.
        return getDateOnlyPortionOfTimestamp(timeInMillis, null);
    }

    public static String getLongDate(long millis, Context context) {
        // Shows weekday, date and year, localized by the platform.
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static String getMediumDate(long millis, Context context) {
        return getMediumDate(millis, context, DateType.YEAR_MONTH_DAY);
    }

    public static String getShortDate(long millis, Context context) {
        return getShortDate(millis, context, DateType.YEAR_MONTH_DAY);
    }

    public static String getTime(long millis, Context context) {
        return getTime(new Date(millis), context);
    }

    /**
     * Get long value of start of day for parameters using timezone.  The TimeZone should be the TimeZone of the user's current location.  If timezone is not passed in, it is assumed to be the local.
     */
    public static long getDateOnlyPortionOfTimestamp(long epochTimeInMillis, TimeZone timeZone) {
        try {
            // Formatting in the given zone picks that zone's calendar date, so an instant already
            // past midnight there yields the next day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            if (timeZone != null) {
                formatter.setTimeZone(timeZone);
            }
            String dateString = formatter.format(new Date(epochTimeInMillis));
            // This second formatter has no zone set, so the date string is parsed as midnight in
            // the default time zone.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
            // The Timestamp wraps the same millis, so the result equals date.getTime().
            Timestamp ts = new Timestamp(date.getTime());
            return ts.getTime();
        } catch (ParseException ex) {
            // A parse failure logs and returns 0, the epoch.
            Logr.error(ex.getLocalizedMessage());
            return 0;
        }
    }

    public static String getLongDate(Date date, Context context) {
        return getLongDate(date.getTime(), context);
    }

    public static String getMediumDate(Date date, Context context) {
        return getMediumDate(date.getTime(), context);
    }

    public static String getShortDate(Date date, Context context) {
        return getShortDate(date.getTime(), context);
    }

    public static String getTime(Date date, Context context) {
        // The platform time format follows the context's 12- or 24-hour setting.
        java.text.DateFormat df = android.text.format.DateFormat.getTimeFormat(context);
        return ((SimpleDateFormat) df).format(date);
    }

    /**
     * Accepts one of the DateType values YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY
     */
    public static String getMediumDate(long millis, Context context, DateType type) {
        // Abbreviated names are combined with the date parts chosen by type; a null type throws
        // NullPointerException at the switch.
        int flag = DateUtils.FORMAT_ABBREV_ALL;
        switch (type) {
            case YEAR_MONTH_DAY:
                flag |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;
                break;
            case MONTH_DAY:
                flag |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR;
                break;
            case YEAR_MONTH:
                flag |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR;
                break;
        }
        return DateUtils.formatDateTime(context, millis, flag);
    }

    /**
     * Accepts one of the DateType values YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY
     */
    public static String getShortDate(long millis, Context context, DateType type) {
        // Numeric date form; the type only decides whether the year and the day of month appear.
        int flag = DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE;
        switch (type) {
            case YEAR_MONTH_DAY:
                flag |= DateUtils.FORMAT_SHOW_YEAR;
                break;
            case MONTH_DAY:
                flag |= DateUtils.FORMAT_NO_YEAR;
                break;
            case YEAR_MONTH:
                flag |= DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR;
                break;
        }
        return DateUtils.formatDateTime(context, millis, flag);
    }

    /**
     * Number of days between start-end
     */
    public static long daysBetween(long start, long end) {
        // Both ends are moved to local midnight before subtracting, and rounding absorbs the hour
        // gained or lost across daylight saving, e.g. a 23-hour gap rounds to 1 day.
        long startTime = getMiddleDateMills(start);
        long endTime = getMiddleDateMills(end);
        return Math.round((startTime - endTime) / (double) DAY_IN_MILLIS);
    }

    public static Calendar getDateCalendar(long date) {
        // Uses the default time zone and locale.
        final Calendar gregorianCalendar = Calendar.getInstance();
        gregorianCalendar.setTimeInMillis(date);
        return gregorianCalendar;
    }

    public static String getDayOfWeek(Date date) {
        // Full weekday name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
        String dayOfTheWeek = sdf.format(date);
        return dayOfTheWeek;
    }

    /* Get day of the week
     *
     * @param date time in millis
     * @return the day of the week for this date
     */
    public static String getDayOfWeekString(long date) {
        final Calendar gregorian = getDateCalendar(date);
        // Same weekday name as getDayOfWeek, but taken from a Calendar built from millis.
        return gregorian.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    /**
     * Get the elapsed time between start and end
     *
     * @param start Start time in millis value
     * @param end   End time in millis value
     * @return String with format
     */
    public static String getDurationTime(long start, long end) {
        // formatElapsedTime expects seconds, so 125,000 ms becomes 125 seconds; the division drops
        // leftover milliseconds.
        return DateUtils.formatElapsedTime((end - start) / DateUtils.SECOND_IN_MILLIS);
    }

    public static long getLastWeekEnd(long date) {
        Calendar currCal = getDateCalendar(date);

        Calendar cal = Calendar.getInstance();
        // firstDay actually holds the last day of the week for the default locale: Saturday (7)
        // when weeks start on Sunday, otherwise the day before the first day.
        int firstDay = cal.getFirstDayOfWeek() == Calendar.SUNDAY ? DAYS_OF_WEEK : cal.getFirstDayOfWeek() - 1;

        int daysLeft = firstDay - currCal.get(Calendar.DAY_OF_WEEK);
        // A positive gap means the week's end is still ahead, so a week is subtracted to reach the
        // previous one; zero keeps the date itself. e.g. Sunday-first weeks and a Wednesday (4): 7
        // − 4 = 3, then 3 − 7 = −4 days, the previous Saturday. The time of day is kept.
        currCal.add(Calendar.DATE, daysLeft > 0 ? daysLeft - DAYS_OF_WEEK : daysLeft);
        return currCal.getTimeInMillis();
    }

    public static String getMediumLongDate(long millis, Context context, DateType type) {
        switch (type) {
            case YEAR_MONTH_DAY:
                return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
            case MONTH_DAY:
                return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
            case YEAR_MONTH:
                return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
        }
        // Java needs a return after the switch even though each DateType case returns.
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
    }

    /**
     * Get the start of the day (midnight) for the given time, truncated to whole seconds
     */
    public static long getMiddleDateMills(long timeMills) {
        Calendar calendar = getDateCalendar(timeMills);
        // set() leaves the millisecond field unchanged, so the next line truncates to whole
        // seconds to land exactly on midnight.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        long timeCustomer = 1000L * (calendar.getTimeInMillis() / 1000L);
        return timeCustomer;
    }

    /**
     * Get the month string
     *
     * @param date Current calendar
     * @return the full display string for the month (ie. June)
     */
    public static String getMonthString(Calendar date) {
        return date.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    public static String getTimeZoneStr() {
        // getRawOffset excludes daylight saving, so the label shows the zone's standard offset,
        // converted from milliseconds to minutes.
        int minutesOffset = TimeZone.getDefault().getRawOffset() / 60000;
        char sign;
        if (minutesOffset >= 0) {
            sign = '+';
        } else {
            sign = '-';
            // The sign is kept apart so hours and minutes are formatted from a positive value,
            // e.g. −330 minutes gives GMT-05:30.
            minutesOffset = -minutesOffset;
        }
        // Capacity 9 fits GMT, the sign, two hour digits, the colon and two minute digits.
        StringBuilder timeZoneSb = new StringBuilder(9);
        timeZoneSb.append("GMT").append(sign);
        String hour = Integer.toString(minutesOffset / 60);
        // Pads with a leading zero to two digits; the same loop follows for minutes.
        for (int i = 0; i < 2 - hour.length(); i++) {
            timeZoneSb.append('0');
        }
        timeZoneSb.append(hour);
        timeZoneSb.append(':');
        String minutes = Integer.toString(minutesOffset % 60);
        for (int i = 0; i < 2 - minutes.length(); i++) {
            timeZoneSb.append('0');
        }
        timeZoneSb.append(minutes);
        return timeZoneSb.toString();
    }

    public static String getTinyDate(long millis) {
        Date date = new Date(millis);
        // SHORT date for the default locale.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        return dateFormat.format(date);
    }

    public static long getWeekStartDate(long date) {
        Calendar currCal = getDateCalendar(date);
        currCal.setFirstDayOfWeek(Calendar.SUNDAY);
        // With Sunday as 1, a Thursday (5) gives −4 days, reaching the Sunday of that week; the
        // result is then moved to midnight.
        int daysLeft = currCal.getFirstDayOfWeek() - currCal.get(Calendar.DAY_OF_WEEK);
        currCal.add(Calendar.DATE, daysLeft > 0 ? daysLeft - DAYS_OF_WEEK : daysLeft);
        return getMiddleDateMills(currCal.getTimeInMillis());
    }

    public static boolean isEndOfWeek(long timeInMillis) {
        Calendar cal = getDateCalendar(timeInMillis);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        int firstDay = Calendar.getInstance().getFirstDayOfWeek();
        // True only when the weekday equals the locale's last day of the week, found the same way
        // as in getLastWeekEnd.
        int diff = day - (firstDay == Calendar.SUNDAY ? DAYS_OF_WEEK : firstDay - 1);
        return diff == 0;
    }

    public static boolean isSameMonth(long date1, long date2) {
        Calendar firstDay = getDateCalendar(date1);
        Calendar secondDay = getDateCalendar(date2);
        // Compares year and month in the default time zone.
        return firstDay.get(Calendar.YEAR) == secondDay.get(Calendar.YEAR) && firstDay.get(Calendar.MONTH) == secondDay.get(Calendar.MONTH);
    }

    public static boolean isSameWeek(long left, long right) {
        // Both are reduced to the midnight of their Sunday-start week, so any two times in that
        // week match.
        return getWeekStartDate(left) == getWeekStartDate(right);
    }

    /**
     * Judge whether given millis date is Today date
     */
    public static boolean isToday(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // Comparing day of year together with year keeps the same day in another year from
        // matching.
        final int day = calendar.get(Calendar.DAY_OF_YEAR);
        final int year = calendar.get(Calendar.YEAR);

        // The same Calendar is reused for the current time, so both readings use the default time
        // zone.
        calendar.setTimeInMillis(System.currentTimeMillis());
        final int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        final int nowYear = calendar.get(Calendar.YEAR);

        return (year == nowYear) && (day == nowDay);
    }
}
