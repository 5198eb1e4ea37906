package com.melnofen.android.BbFoundation.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.melnofen.android.BbFoundation.R;
import com.melnofen.android.BbFoundation.log.Logr;

import java.util.Calendar;
import java.util.Date;

/**
 * Formats timestamps in 'fuzzy' form:
 * 5 minutes ago (Time Passed Since)
 * 7 weeks ago (Time Passed Since)
 * Yesterday at 4:52pm (Date)
 * Sunday (Day of week)
 * 
 * This lightens the cognitive load of the user - they don't have to calculate
 * the amount of time passed since an event with the event's timestamp.
 */
public class DateFuzzyUtil {
	
	// Enum use for the formatPastTimestamp calls
	public enum TimeLevel {
		/**
		 * Levels are ordered by value from most to least specific. isLargerThan compares only
		 * these values, so a new level must keep that ascending order.
		 */
		SECONDS(0),
		MINUTES(1),
		HOURS(2),
		DAY_OF_WEEK(3);
	    private int mValue;
	    TimeLevel(int val) { mValue = val; }
	    public int getValue() { return mValue; }
	    
	    // Returns true if this TimeLevel is larger (less specific) than the passed in TimeLevel
	    // Ex. MINUTES is larger than SECONDS
	    public boolean isLargerThan(TimeLevel timeLevel) {
	    	return getValue() > timeLevel.getValue();
	    }
	}
	
	/**
	 * Formats a timestamp into an 'x unit ago' form
	 * 
	 * @param pastTimestamp the timestamp in past, in milliseconds
	 * @param context the context to fetch string resources
	 * @return a 'x unit ago' string formatted timestamp
	 */
	public static String formatPastTimestamp(long pastTimestamp, Context context) {
        return formatPastTimestamp(new Date(pastTimestamp), context);
	}

	/**
	 * Formats a timestamp into an 'x unit ago' form
	 * 
	 * i.e. 4 minutes ago
	 * i.e. 7 months ago
	 * 
	 * @param pastTimestamp the timestamp in past, in milliseconds
	 * @param context the context to fetch string resources
	 * @return a 'x unit ago' string formatted timestamp
	 */
	public static String formatSinceDate(long pastTimestamp, Context context) {
        return formatSinceDate(new Date(pastTimestamp), context);
    }
	
	/**
	 * Formats a timestamp into a 'Due in x unit' form
	 * 
	 * i.e. Due in 5 days
	 * i.e. Due in 8 hours
	 * 
	 * *Note we display weeks up to 4 weeks. After that, months up to mostly 12 months, then years.
	 * Example: 11 months 5 days and 1 minute from today.
	 * What we show is "Due in 11 months".
	 * 
	 * @param dueDate the timestamp of the dueDate, in milliseconds
	 * @param context the context to fetch string resources
	 * @return a 'Due in x unit' form string formatted timestamp
	 */
	public static String formatDueDays(long dueDate, Context context) {
        return formatDueDays(new Date(dueDate), context);
    }
	
	/**
	 * Formats a timestamp into a 'X ago' form
     *
     * @param pastTimestamp the timestamp to format
     * @param context the context to retrieve string resources
     * @param timeLevel the smallest precision to use when formatting the time units
     * @return a human-readable string
     */
    public static String formatPastTimestamp(long pastTimestamp, Context context, TimeLevel timeLevel) {
        return formatPastTimestamp(new Date(pastTimestamp), context, timeLevel);
    }

    /**
     * Formats a date as the number of time units ago, eg 1 minute ago
     *
     * @param pastDate the date to format
     * @param context the context to retrieve string resources
     * @return a human-readable string
     */
    public static String formatPastTimestamp(Date pastDate, Context context) {
        // SECONDS keeps every band at its own precision, so only a zero or negative difference
        // reads as "now".
        return formatPastTimestamp(pastDate, context, TimeLevel.SECONDS);
    }

    /**
     * Formats a date as the number of time units ago, eg 1 minute ago
     *
     * @param pastDate the date to format
     * @param context the context to retrieve string resources
     * @param timeLevel the smallest precision to use when formatting the time units
     * @return a human-readable string
     */
    public static String formatPastTimestamp(Date pastDate, Context context, TimeLevel timeLevel) {

        // A null date or context yields an empty string rather than an exception.
        if (pastDate == null || context == null) {
            Logr.error("Date or context sent in to format is null");
            return "";
        }

        Resources resource = context.getResources();
        Date nowDate = new Date();
        // This is held as a double so the divisions below keep their fraction and Math.floor does
        // the truncation. For example, 119,999 ms gives 1 minute.
        double milisecondsDiff = nowDate.getTime() - pastDate.getTime();

        // A timestamp at or after the current time, including one in the future, shows as "now".
        if (milisecondsDiff <= 0) {
            return context.getString(R.string.fuzzydate_now);
        }

        // this is for presentation semantics
        if (milisecondsDiff < DateUtil.MINUTE_IN_MILLIS) {  // 60s
            int quantity = (int) Math.floor(milisecondsDiff / DateUtil.SECOND_IN_MILLIS); // (1000ms)
            // A level coarser than SECONDS turns anything under a minute into "now". With MINUTES,
            // 30 s ago reads "now" and 90 s ago reads "1 minute ago".
            return timeLevel.isLargerThan(TimeLevel.SECONDS) ?
                resource.getString(R.string.fuzzydate_now) : resource.getQuantityString(R.plurals.fuzzydate_seconds, quantity, quantity);
        }

        if (milisecondsDiff < DateUtil.HOUR_IN_MILLIS) { // 60m
            int quantity = (int) Math.floor(milisecondsDiff / DateUtil.MINUTE_IN_MILLIS);
            return timeLevel.isLargerThan(TimeLevel.MINUTES) ?
                resource.getString(R.string.fuzzydate_now) : resource.getQuantityString(R.plurals.fuzzydate_minutes, quantity, quantity);
        }

        if (milisecondsDiff < DateUtil.DAY_IN_MILLIS) { // 24h
            int quantity = (int) Math.floor(milisecondsDiff / DateUtil.HOUR_IN_MILLIS);
            return timeLevel.isLargerThan(TimeLevel.HOURS) ?
                resource.getString(R.string.fuzzydate_now) : resource.getQuantityString(R.plurals.fuzzydate_hours, quantity, quantity);
        }

        if (milisecondsDiff < DateUtil.WEEK_IN_MILLIS) { // 7d
            int quantity = (int) Math.floor(milisecondsDiff / DateUtil.DAY_IN_MILLIS);

            // Yesterday is counted in elapsed 24-hour blocks, not calendar days. 30 hours ago
            // reads "yesterday", while an event at 11pm seen at 8am the next morning reads "9
            // hours ago". Two to six days back show the weekday name.
            if (timeLevel.isLargerThan(TimeLevel.DAY_OF_WEEK))
            	return resource.getString(R.string.fuzzydate_now);
            else if (quantity == 1) // yesterday
                return context.getString(R.string.fuzzydate_yesterday);

            // return the weekday
            return DateUtil.getDayOfWeek(pastDate);
        }

        // Seven days or more falls back to a numeric date with the year.
        return DateUtil.getShortDate(pastDate, context);
    }
	
	/**
	 * Formats a dueDate into 'Today at x:00pm'
	 * 
	 * 
	 * @param date the timestamp to be formatted
	 * @param context the app context for accessing resources
	 * @return the formatted string
	 */
	public static String formatDateWithTime(long date, Context context) {
		
		String formattedDate;
		
		// Set the day text
		if (DateUtils.isToday(date))
			formattedDate = context.getResources().getString(R.string.fuzzydate_due_today);
		else if (DateUtils.isToday(date + DateUtil.DAY_IN_MILLIS))
			formattedDate = context.getResources().getString(R.string.fuzzydate_yesterday);
		else if (DateUtils.isToday(date - DateUtil.DAY_IN_MILLIS))
			formattedDate = context.getResources().getString(R.string.fuzzydate_due_tomorrow);
		else 
			formattedDate = DateUtil.getShortDate(date, context);
		
		// Append the time
		return String.format(context.getResources().
				getString(R.string.fuzzydate_due_date_at_time), formattedDate, DateUtil.getTime(date, context));
	}
	
	/**
	 * Formats a dueDate into 'Today', 'Tomorrow', 'Yesterday', or 'Month Day'
	 * 
	 * @param dueDate the timestamp to be formatted
	 * @param context the app context for accessing resources
	 * @return the formatted string
	 */
	public static String formatDueDate(long dueDate, Context context) {
		
		return formatDueDate(dueDate, context, false);
	}
	
	/**
	 * Formats a dueDate into 'Today at x:00pm', 'Tomorrow at x:00`pm', 'Yesterday at x:00pm', or 'Month Day at x:00pm'
	 * 
	 * @param dueDate the timestamp to be formatted
	 * @param context the app context for accessing resources
	 * @param showTime if the time should be shown as well
	 * @return the formatted string
	 */
	public static String formatDueDate(long dueDate, Context context, boolean showTime) {
		
		String formattedDate;
		
		// Set the day text
		if (DateUtils.isToday(dueDate))
			formattedDate = context.getResources().getString(R.string.fuzzydate_due_today);
		else if (DateUtils.isToday(dueDate + DateUtil.DAY_IN_MILLIS))
			formattedDate = context.getResources().getString(R.string.fuzzydate_yesterday);
		else if (DateUtils.isToday(dueDate - DateUtil.DAY_IN_MILLIS))
			formattedDate = context.getResources().getString(R.string.fuzzydate_due_tomorrow);
		else 
			formattedDate = DateUtil.getShortDate(dueDate, context);
		
		// The time is added with the same format resource that formatDateWithTime uses.
		if (showTime)
			formattedDate = String.format(context.getResources().
				getString(R.string.fuzzydate_due_date_at_time), formattedDate, DateUtil.getTime(dueDate, context));
		
		return formattedDate;
	}
	
	/**
	 * Formats a dueDate into a 'Due in x units' form
	 * 
	 * Example:
	 * Due in 3 weeks
	 * Due in 5 days
	 * Due in 2 hours
	 * 
	 * 
	 * @param dueTime the timestamp to be formatted
	 * @param context the app context for accessing resources
	 * @return the formatted string
	 */
	public static String formatDueDays(Date dueTime, Context context) {
	
		if (dueTime == null || context == null) {
			Logr.error("Date or Context is null!");
		}
		
		String displayDate = "";
		Calendar dueCal = Calendar.getInstance();		
		Calendar nowCal = Calendar.getInstance();
		long millis;
		dueCal.setTime(dueTime);
		// This is positive while the due time is still ahead. Any negative value reads as overdue,
		// and exactly now reads as 0 seconds.
		millis = dueCal.getTimeInMillis() - nowCal.getTimeInMillis();
		

		// less than now
		if (millis < 0) {
			// Due overdue
			displayDate = context.getString(R.string.fuzzydate_due_overdue);
		}
		// less than one minute -> seconds
		else if (millis < DateUtil.MINUTE_IN_MILLIS) {
			// Integer division truncates, so 59,999 ms shows 59 seconds and 1 day 23 hours shows 1
			// day. Each resource string takes one integer argument.
			displayDate = context.getString(R.string.fuzzydate_due_second, millis / DateUtil.SECOND_IN_MILLIS);
		}
		// less than an hour left -> minutes
		else if (millis < DateUtil.HOUR_IN_MILLIS) {
			displayDate = context.getString(R.string.fuzzydate_due_minute, millis / DateUtil.MINUTE_IN_MILLIS);
		}
		// less than a day -> hours
		else if (millis < DateUtil.DAY_IN_MILLIS) {
			displayDate = context.getString(R.string.fuzzydate_due_hour, millis / DateUtil.HOUR_IN_MILLIS);
		}
		// less than a week -> days
		else if (millis < DateUtil.WEEK_IN_MILLIS) {
			displayDate = context.getString(R.string.fuzzydate_due_day, millis / DateUtil.DAY_IN_MILLIS);
		}
		// less than 4 weeks => weeks
		else if (millis < DateUtil.FOUR_WEEK_IN_MILLIS) {
			// This band covers 7 to 27 days, shown as 1 to 3 weeks.
			displayDate = context.getString(R.string.fuzzydate_due_week, millis / DateUtil.WEEK_IN_MILLIS);
		}
		// 4 weeks or more => months or years
		else {
			
			// From 28 days on, months and years come from calendar fields, not from elapsed
			// milliseconds.
			int yearDiff = dueCal.get(Calendar.YEAR) - nowCal.get(Calendar.YEAR);
			
			int monthDiff = 0;
			int dayDiff = 0;
			
			if (yearDiff == 0) {
				monthDiff = dueCal.get(Calendar.MONTH) - nowCal.get(Calendar.MONTH);
				dayDiff = dueCal.get(Calendar.DAY_OF_MONTH) - nowCal.get(Calendar.DAY_OF_MONTH);
				
				// A month difference of 0 or 1 always shows 1 month, such as 29 days inside
				// January. Above 1, a day of month not yet reached takes one off: now the 20th of
				// March, due the 10th of May gives 1 month.
				if (monthDiff > 1) {
					displayDate = context.getString(R.string.fuzzydate_due_month, (dayDiff < 0) ? (monthDiff - 1) : monthDiff);
				} else {
					displayDate = context.getString(R.string.fuzzydate_due_month, 1);
				}
			}
			else if (yearDiff == 1) {
				// Across one year boundary with an earlier due month, months wrap past December.
				// Now November 15, due February 10 gives 12 + 1 - 10 = 3, less one for the day, so
				// 2 months. A due month equal to or later than the current one shows 1 year.
				if (dueCal.get(Calendar.MONTH) < nowCal.get(Calendar.MONTH)) {
					monthDiff = 12 + dueCal.get(Calendar.MONTH) - nowCal.get(Calendar.MONTH);
					dayDiff = dueCal.get(Calendar.DAY_OF_MONTH) - nowCal.get(Calendar.DAY_OF_MONTH);
					displayDate = context.getString(R.string.fuzzydate_due_month, (dayDiff < 0) ? (monthDiff - 1) : monthDiff);
				} else {
					displayDate = context.getString(R.string.fuzzydate_due_year, 1);
				}
			} else {
				// When the calendar years are two or more apart, one year comes off if the due
				// month is earlier than the current month. The day of month is not considered.
				monthDiff = dueCal.get(Calendar.MONTH) - nowCal.get(Calendar.MONTH);
				displayDate = context.getString(R.string.fuzzydate_due_year,  (monthDiff < 0) ? (yearDiff - 1) : yearDiff);
			}
		}
		return displayDate;
	}
	
	/**
	 * Formats a calendar time into a 'x unit(s) ago' form.
	 * 
	 * *Note If the difference is 4 weeks or more, we show months or years.
	 * 
	 * @param date the date in past
	 * @param context the app context for accessing resources
	 * @return the formatted string unitTime ago'
	 */
	public static String formatSinceDate(Date date, Context context) {
		if (date == null || context == null) {
			Logr.error("Date or Context is null!");
		}
		
		String displayDate;
		Calendar dateCal = Calendar.getInstance();		// time to present
		Calendar nowCal = Calendar.getInstance();
		
		dateCal.setTime(date);
		
		// This is positive for past dates. Anything under one second, including a future date,
		// reads as "now".
		long millis = nowCal.getTimeInMillis() - dateCal.getTimeInMillis();
		// less than one second -> now
		if (millis < DateUtil.SECOND_IN_MILLIS) {
			// Just now
			displayDate = context.getString(R.string.fuzzydate_now);
		}
		// less than one minute -> second(s)
		else if (millis < DateUtil.MINUTE_IN_MILLIS) {	// 60 seconds
			displayDate = context.getString(R.string.fuzzydate_since_second, millis / DateUtil.SECOND_IN_MILLIS);
		}
		// less than an hour -> minute(s)
		else if (millis < DateUtil.HOUR_IN_MILLIS) {	// 60 minutes
			displayDate = context.getString(R.string.fuzzydate_since_minute, millis / DateUtil.MINUTE_IN_MILLIS);
		}
		// less than a day -> hours
		else if (millis < DateUtil.DAY_IN_MILLIS) {	// 24 hours
			displayDate = context.getString(R.string.fuzzydate_since_hour, millis / DateUtil.HOUR_IN_MILLIS);
		}
		// less than a week -> days
		else if (millis < DateUtil.WEEK_IN_MILLIS) {	// 7 days
			displayDate = context.getString(R.string.fuzzydate_since_day, millis / DateUtil.DAY_IN_MILLIS);
		}
		// less than 4 weeks => weeks
		else if (millis < DateUtil.FOUR_WEEK_IN_MILLIS) {
			displayDate = context.getString(R.string.fuzzydate_since_week, millis / DateUtil.WEEK_IN_MILLIS);
		}
		// 4 weeks or more => months or years
		else {
			// These are the same calendar rules as in formatDueDays, with now as the later date.
			// In the same year, the day of month only matters when more than one month separates
			// the dates.
			int yearDiff = nowCal.get(Calendar.YEAR) - dateCal.get(Calendar.YEAR);
			
			int monthDiff = 0;
			int dayDiff = 0;
			
			if (yearDiff == 0) {
				monthDiff = nowCal.get(Calendar.MONTH) - dateCal.get(Calendar.MONTH);
				
				if (monthDiff > 1) {
					dayDiff = nowCal.get(Calendar.DAY_OF_MONTH) - dateCal.get(Calendar.DAY_OF_MONTH);
					displayDate = context.getString(R.string.fuzzydate_since_month, (dayDiff < 0) ? (monthDiff - 1) : monthDiff);
				} else {
					displayDate = context.getString(R.string.fuzzydate_since_month, 1);
				}
			} else if (yearDiff == 1) {
				if (nowCal.get(Calendar.MONTH) < dateCal.get(Calendar.MONTH)) {
					monthDiff = 12 + nowCal.get(Calendar.MONTH) - dateCal.get(Calendar.MONTH);
					dayDiff = nowCal.get(Calendar.DAY_OF_MONTH) - dateCal.get(Calendar.DAY_OF_MONTH);
					displayDate = context.getString(R.string.fuzzydate_since_month, (dayDiff < 0) ? (monthDiff - 1) : monthDiff);
				} else {
					displayDate = context.getString(R.string.fuzzydate_since_year, 1);
				}
			} else {
				monthDiff = nowCal.get(Calendar.MONTH) - dateCal.get(Calendar.MONTH);
				displayDate = context.getString(R.string.fuzzydate_since_year,  (monthDiff < 0) ? (yearDiff - 1) : yearDiff);
			}
		}
		return displayDate;
	}
	
}
