/*
 * Turns optional start and end timestamps into a pair of display strings, leaving out the year
 * where it matches the current one. createRange sends the one-sided cases to formatDate. For two
 * dates it compares calendar years itself, so a shared year is shown only once. All text comes
 * from CalendarUtils date formats in the default locale.
 */
package unnamed;

import androidx.core.util.Pair;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateRangeFormatter {
    /**
     * Either side may be null and maps to a null entry in the pair. For example, a null start with
     * a non-null end gives (null, formatted end).
     */
    public static Pair createRange(Long start, Long end) {
        if (start == null && end == null) {
            return Pair.create(null, null);
        } else if (start == null) {
            return Pair.create(null, formatDate(end));
        } else if (end == null) {
            return Pair.create(formatDate(start), null);
        } else {
            Calendar today = CalendarUtils.getTodayCalendar();
            Calendar startCalendar = CalendarUtils.getCalendarOf(null);
            startCalendar.setTimeInMillis(start.longValue());
            Calendar endCalendar = CalendarUtils.getCalendarOf(null);
            endCalendar.setTimeInMillis(end.longValue());
            // Calendar field 1 is Calendar.YEAR. If both dates fall in the current year, neither
            // shows a year. If they share some other year, only the end shows it. If the years
            // differ, both show a year.
            if (startCalendar.get(1) == endCalendar.get(1)) {
                if (startCalendar.get(1) == today.get(1)) {
                    return Pair.create(formatMonthDay(start.longValue(), Locale.getDefault()), formatMonthDay(end.longValue(), Locale.getDefault()));
                }
                return Pair.create(formatMonthDay(start.longValue(), Locale.getDefault()), formatMonthDayYear(end.longValue(), Locale.getDefault()));
            }
            return Pair.create(formatMonthDayYear(start.longValue(), Locale.getDefault()), formatMonthDayYear(end.longValue(), Locale.getDefault()));
        }
    }

    /**
     * Single-date form: month and day alone when the timestamp is in the current year, otherwise
     * with the year added.
     */
    public static String formatDate(long timeInMillis) {
        Calendar today = CalendarUtils.getTodayCalendar();
        Calendar calendar = CalendarUtils.getCalendarOf(null);
        calendar.setTimeInMillis(timeInMillis);
        if (today.get(1) == calendar.get(1)) {
            return formatMonthDay(timeInMillis, Locale.getDefault());
        }
        return formatMonthDayYear(timeInMillis, Locale.getDefault());
    }

    /**
     * Uses the MMMd skeleton with the given locale. formatMonthDayYear differs only in adding the
     * year field y.
     */
    public static String formatMonthDay(long timeInMillis, Locale locale) {
        return CalendarUtils.getDateFormat("MMMd", locale).format(new Date(timeInMillis));
    }

    public static String formatMonthDayYear(long timeInMillis, Locale locale) {
        return CalendarUtils.getDateFormat("yMMMd", locale).format(new Date(timeInMillis));
    }
}
