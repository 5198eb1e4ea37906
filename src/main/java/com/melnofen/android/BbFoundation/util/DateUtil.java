/*
 * Static helpers for date arithmetic and formatting: millisecond unit constants, whole-day
 * differences, week boundaries taken from the default locale's first day of week, and wrappers
 * over Android DateUtils and DateFormat for long, medium, short and time strings. Overloads taking
 * a Date, or a long with no DateType, delegate to the long and DateType forms. Day-level
 * comparisons first reduce each timestamp to midnight through getDateOnlyPortionOfTimestamp or
 * getMiddleDateMills, so differences become near-multiples of a day. Nothing is kept between
 * calls; each method builds its own Calendar or formatter from the default time zone and locale.
 */
package com.melnofen.android.BbFoundation.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.melnofen.android.BbFoundation.log.Logr;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Provides a series of functions that manipulate and format date
 * objects.
 */
public class DateUtil {
	
	// Types of dates
	public enum DateType { YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY };

    /**
     * Used both to build WEEK_IN_MILLIS and to wrap a forward day offset back by one week in
     * getLastWeekEnd.
     */
    public static final int DAYS_OF_WEEK = 7;

	// A second in milliseconds
    public static final long SECOND_IN_MILLIS = TimeUnit.SECONDS.toMillis(1);

    // A minute in milliseconds
    public static final long MINUTE_IN_MILLIS = TimeUnit.MINUTES.toMillis(1);

    // An hour in milliseconds
    public static final long HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);
    
    // A day in milliseconds
    public static final long DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1);

    // A week in milliseconds
    public static final long WEEK_IN_MILLIS = TimeUnit.DAYS.toMillis(DAYS_OF_WEEK);
    
    // Four weeks in milliseconds
    public static final long FOUR_WEEK_IN_MILLIS = WEEK_IN_MILLIS * 4;

    /**
     * Get the number of days different between two Calendar objects.
     *
     * @param date1 the first date.
     * @param date2 the second date.
     * @return an Integer representing the number of days between two dates.
     *
     */
    public static int daysBetween(Calendar date1, Calendar date2) {
        // Stays 0 when either argument is null, the same result as two times on one calendar day.
        int intDays = 0;

        if (date1 != null && date2 != null) {
            long dateLong1 = getDateOnlyPortionOfTimestamp(date1.getTimeInMillis(), date1.getTimeZone());
            long dateLong2 = getDateOnlyPortionOfTimestamp(date2.getTimeInMillis(), date2.getTimeZone());

            // Positive when date2 falls on a later day than date1.
            long diff = dateLong2 - dateLong1;

            // Rounding absorbs the hour gained or lost across a daylight-saving change.
            intDays = (int) Math.round(diff / (double) DateUtil.DAY_IN_MILLIS);
        } else {
            Logr.error("Date param was null");
        }
        return intDays;
    }

    /**
     * Both ends are reduced to midnight, and the result is start minus end, so it is positive when
     * startTime is later, the opposite sign to the Calendar overload; for example, start on the
     * 10th and end on the 7th gives 3, and rounding absorbs a daylight-saving hour.
     */
    public static long daysBetween(long startTime, long endTime) {
        long start = getMiddleDateMills(startTime);
        long end = getMiddleDateMills(endTime);
        return Math.round((start - end) / (double) DAY_IN_MILLIS);
    }

    // Gets a Date object with time set to 0
    public static long getDateOnlyPortionOfTimestamp(long timeStamp, TimeZone pTimeZone) {
        try {
            // set time to zero
            String dateString;
            // The pattern keeps only year, month and day, so formatting discards the time of day.
            String timeZoneGMT = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(timeZoneGMT);
            Date tempdate = null;
            if (pTimeZone != null) {
            	// The calendar date is read in the given zone; with null the formatter keeps the
            	// default zone.
            	sdf.setTimeZone(pTimeZone);
            }

            dateString = sdf.format(new Date(timeStamp));
            // A fresh formatter without the zone parses the text in the default zone, so the
            // result is local midnight of the day seen in pTimeZone.
            sdf = new SimpleDateFormat(timeZoneGMT);

            tempdate = sdf.parse(dateString);
            Timestamp timestamp = new Timestamp(tempdate.getTime());
            return (timestamp.getTime());

        } catch (ParseException e) {
            Logr.error(e.getLocalizedMessage());
        }

        // Reached only when parsing fails, so callers get 0 rather than an exception.
        return 0;
    }

    
    public static long getDateOnlyPortionOfTimestamp(long timeStamp) {
        return getDateOnlyPortionOfTimestamp(timeStamp, null);
    }

    // Appends value to sb, left-padded with zeros up to minLength digits
    public static void appendPaddedInt(StringBuilder sb, int minLength, int value)
    {
        // For example, value 7 with minLength 2 appends "07"; a value already at least minLength
        // characters long is appended unchanged.
        String strValue = Integer.toString(value);
        
        for (int i = 0; i < (minLength - strValue.length()); i++)
            sb.append('0');

        sb.append(strValue);
    }

    public static String getLongDate(long date, Context context) {
    	return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR);
    }
    
    public static String getMediumDate(long date, Context context) {
    	return getMediumDate(date, context, DateType.YEAR_MONTH_DAY);
    }
    
    public static String getShortDate(long date, Context context) {
    	return getShortDate(date, context, DateType.YEAR_MONTH_DAY);
    }
    
    public static String getTime(long date, Context context) {
    	return getTime(new Date(date), context);
    }

    // Returns the Calendar day constant of the day before the locale's first day of week
    public static int getFirstDayOfWeekIndex() {
        Calendar calendar = Calendar.getInstance();
        int starDay = calendar.getFirstDayOfWeek();
        switch (starDay) {
            case Calendar.SUNDAY:
                // Calendar.SUNDAY is 1 and has no constant below it, so the day before wraps to
                // SATURDAY, which is 7.
                starDay = 7;
                break;
            case Calendar.MONDAY:
                starDay = 1;
                break;
            case Calendar.TUESDAY:
                starDay = 2;
                break;
            case Calendar.WEDNESDAY:
                starDay = 3;
                break;
            case Calendar.THURSDAY:
                starDay = 4;
                break;
            case Calendar.FRIDAY:
                starDay = 5;
                break;
            case Calendar.SATURDAY:
                starDay = 6;
                break;
            default:
                starDay = starDay - 1;
        }

        return starDay;
    }

    public static Calendar getDateCalendar(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return cal;
    }
    
    public static String getDayOfWeek(Date date) {
    	// Pattern "EEEE" gives the full weekday name in the default locale, such as "Monday" in
    	// English.
    	SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.getDefault());
    	return format.format(date);
    }
    
    public static String getDayOfWeekString(long time) {
        Calendar cal = getDateCalendar(time);
        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    public static String getDurationTime(long startTime, long endTime) {
        // Integer division truncates to whole seconds before formatElapsedTime renders them as
        // minutes and seconds, or hours when needed.
        long duration = (endTime - startTime) / DateUtils.SECOND_IN_MILLIS;
        return DateUtils.formatElapsedTime(duration);
    }
    
    public static String getLongDate(Date date, Context context) {
    	return getLongDate(date.getTime(), context);
    }
    
    /**
     * Moves back to the most recent day matching getFirstDayOfWeekIndex, keeping the time of day;
     * with weeks starting Monday the target is Sunday (1), so a Wednesday (4) gets addDays -3, and
     * a Sunday itself gets 0.
     */
    public static long getLastWeekEnd(long time) {
        Calendar calendar = getDateCalendar(time);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int startDay = getFirstDayOfWeekIndex();
        int addDays = startDay - dayOfWeek;
        if (addDays > 0) {
            addDays = addDays - DAYS_OF_WEEK;
        }
        calendar.add(Calendar.DATE, addDays);

        return calendar.getTimeInMillis();
    }

	public static String getMediumDate(long date, Context context, DateType dateType) {
		
    	// FORMAT_ABBREV_ALL shortens month and weekday names; the switch then adds year and day
    	// fields, with YEAR_MONTH_DAY taking the default branch.
    	int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL;
    	
    	switch (dateType) {
    		case YEAR_MONTH:					
    			flags = flags | DateUtils.FORMAT_NO_MONTH_DAY;
    			flags = flags | DateUtils.FORMAT_SHOW_YEAR;
    			break;
    		case MONTH_DAY:
    			flags = flags | DateUtils.FORMAT_NO_YEAR;
    			break;
    		default:
    			flags = flags | DateUtils.FORMAT_SHOW_YEAR;
    			break;
    	}
    	
    	return DateUtils.formatDateTime(context, date, flags);
    }
    
    public static String getMediumDate(Date date, Context context) {
    	return getMediumDate(date.getTime(), context);
    }

	public static String getMediumLongDate(long date, Context context, DateType dateType) {

    	// Same flag building as getMediumDate but without FORMAT_ABBREV_ALL, so names are written
    	// out in full.
    	int flags = DateUtils.FORMAT_SHOW_DATE;

    	switch (dateType) {
    		case YEAR_MONTH:
    			flags = flags | DateUtils.FORMAT_NO_MONTH_DAY;
    			flags = flags | DateUtils.FORMAT_SHOW_YEAR;
    			break;
    		case MONTH_DAY:
    			flags = flags | DateUtils.FORMAT_NO_YEAR;
    			break;
    		default:
    			flags = flags | DateUtils.FORMAT_SHOW_YEAR;
    			break;
    	}

    	return DateUtils.formatDateTime(context, date, flags);
    }
	
    public static long getMiddleDateMills(long date) {
        Calendar cal = getDateCalendar(date);
        
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        // set with six fields leaves MILLISECOND untouched, so the next line truncates to whole
        // seconds to land exactly on midnight.
        cal.set(year, month, day, 0, 0, 0);
        return cal.getTimeInMillis() / DateUtils.SECOND_IN_MILLIS * DateUtils.SECOND_IN_MILLIS;
    }
    
    public static String getMonthString(Calendar calendar) {
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    
    public static String getShortDate(long date, Context context, DateType dateType) {
    	// FORMAT_NUMERIC_DATE writes the month as a number instead of a name.
    	int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE;
    	
    	switch (dateType) {
    		case YEAR_MONTH:					
    			flags = flags | DateUtils.FORMAT_NO_MONTH_DAY;
    			flags = flags | DateUtils.FORMAT_SHOW_YEAR;
    			break;
    		case MONTH_DAY:
    			flags = flags | DateUtils.FORMAT_NO_YEAR;
    			break;
    		default:
    			flags = flags | DateUtils.FORMAT_SHOW_YEAR;
    			break;
    	}
    	
    	return DateUtils.formatDateTime(context, date, flags);
    }

    public static String getShortDate(Date date, Context context) {
    	return getShortDate(date.getTime(), context);
    }
    
    public static String getTime(Date date, Context context) {
    	// getTimeFormat follows the device's 12- or 24-hour setting for this context.
    	java.text.DateFormat dateFormat = android.text.format.DateFormat.getTimeFormat(context);
    	SimpleDateFormat simple = ((SimpleDateFormat)dateFormat);
    	return simple.format(date);
    }

    public static String getTimeZoneStr() {
        Calendar mCalendar = Calendar.getInstance();
        // Raw offset in minutes, ignoring daylight saving; for example -330 becomes sign '-' and
        // 330, giving "GMT-05:30".
        int offset = mCalendar.getTimeZone().getRawOffset() / (60 * 1000);
        char sign = '+';
        if (offset < 0) {
            sign = '-';
            offset = -offset;
        }
        StringBuilder builder = new StringBuilder(9);
        builder.append("GMT");
        builder.append(sign);
        appendPaddedInt(builder, 2, offset / 60);
        builder.append(':');
        appendPaddedInt(builder, 2, offset % 60);
        return builder.toString();
    }

    public static String getTinyDate(long time) {
        // Uses the default locale's short style directly, so no Context is needed.
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
        return format.format(new Date(time));
    }

    /**
     * Unlike getLastWeekEnd, this uses the calendar's own first day of week; with Monday (2) first
     * and a Sunday (1) date, addDays 1 becomes -6, reaching the previous Monday, which is then
     * reduced to midnight.
     */
    public static long getWeekStartDate(long date) {
        long mills = 0;
        Calendar cal = getDateCalendar(date);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int firstDayOfWeek = cal.getFirstDayOfWeek();
        int addDays = firstDayOfWeek - dayOfWeek;
        if (addDays > 0) {
            addDays = addDays - 7;
        }
        cal.add(Calendar.DATE, addDays);
        mills = cal.getTimeInMillis();
        return  getMiddleDateMills(mills);
    }

    /**
     * True only on the day before the locale's week start, such as Saturday when weeks start on
     * Sunday.
     */
    public static boolean isEndOfWeek(long date) {
        Calendar cal = getDateCalendar(date);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int firstDayOfWeek = getFirstDayOfWeekIndex();
        int value = dayOfWeek - firstDayOfWeek;
        return (value == 0);
    }
    
    /**
     * Compares year and month in the default zone; the day of month is ignored.
     */
    public static boolean isSameMonth(long date1, long date2) {
        boolean result = false;
        Calendar cal1 = getDateCalendar(date1);
        Calendar cal2 = getDateCalendar(date2);
        int year1 = cal1.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH);
        
        int year2 = cal2.get(Calendar.YEAR);
        int month2 = cal2.get(Calendar.MONTH);

        if (year1 == year2 && month1 == month2) {
            result = true;
        }
        return result;
    }

    /**
     * Two times share a week when both reduce to the same week-start midnight, which makes the
     * time of day irrelevant.
     */
    public static boolean isSameWeek(long date1, long date2) {
       return (getWeekStartDate(date1) == getWeekStartDate(date2));
    }
    
}
