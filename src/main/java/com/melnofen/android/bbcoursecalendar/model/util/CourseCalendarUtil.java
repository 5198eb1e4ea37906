/*
 * Converts calendar dates between server timestamps, device-local Calendar values and display
 * strings, as static helpers with no shared state. Timestamps in SERVER_TIMESTAMP_FORMAT are read
 * with parseDate set to GMT, which returns null instead of throwing on bad text, and display text
 * is written by getStringInSpecifiedDateOrTimeFormat in US locale and the device zone. The
 * getStartDateEndDate overloads build GMT bounds for a week or month, while
 * getDateAndTimeFromTimestamp feeds getDurationTime and the subtitle builders that turn a
 * CalendarItemsModel's start and end into text.
 */
package com.melnofen.android.bbcoursecalendar.model.util;

import android.content.Context;
import android.util.Pair;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.schedule.week.constants.CalendarEventType;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CourseCalendarUtil {

    /**
     * Twelve-hour time with a zero-padded hour, e.g. 09:05 PM; getTimeInMillis parses with this
     * pattern, so isCurrentTime, isWholeTime and getMinutesFromTime expect input in this shape.
     */
    public static final String TIME_DISPLAY_FORMAT = "hh:mm a";

    public static final String TIMELINE_TIME_DISPLAY_FORMAT = "hh a";

    public static final String DATE_DISPLAY_FORMAT = "MM/dd/yy";

    public static final String DATE_TIME_DISPLAY_FORMAT = "MM/dd/yy, h:mm a";

    /**
     * The Z is a quoted literal, not a zone field, so parsing ignores it; the formatter must be
     * set to GMT, as parseDate does when isGlobalTime is true, or the text is read as device-local
     * time.
     */
    public static final String SERVER_TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * getStringForMonthLabel writes this shape and getMonthAndYearFromMonthLabel reads it back, so
     * both rely on this one constant.
     */
    public static final String MONTH_LABEL_FORMAT = "MMM, yyyy";

    public static final String DAY_DATE_YEAR_FORMAT = "EEEE '-' MMM dd, yyyy";

    /**
     * The week runs from DateUtil's week start to 6 days, 23 hours and 59 minutes later: a start
     * at 00:00 ends at 23:59 on the seventh day. Both ends are formatted in GMT, as the Z says.
     */
    public static Pair<String, String> getStartDateEndDate(long timeStamp) {
        long startDateMillis= DateUtil.getWeekStartDate(timeStamp);

        Date utcStartDate = DateUtil.getDateCalendar(startDateMillis).getTime();
        Calendar calendar = DateUtil.getDateCalendar(startDateMillis);
        // Adding to DAY_OF_WEEK moves by whole days and carries into month and year, so a week
        // crossing a month end still lands correctly.
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        calendar.add(Calendar.HOUR_OF_DAY, 23);
        calendar.add(Calendar.MINUTE, 59);
        Date utcEndDate = calendar.getTime();

        SimpleDateFormat utcFormat = new SimpleDateFormat(SERVER_TIMESTAMP_FORMAT, Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String utcStartDateString= utcFormat.format(utcStartDate);
        String utcEndDateString = utcFormat.format(utcEndDate);
        return new Pair<>(utcStartDateString, utcEndDateString);
    }

    /**
     * Fields are set in the order year, month, day 1 before anything is read, so today's day of
     * month cannot roll the month over. The range runs from 00:00 of the first day to 23:59:59.999
     * of the last day, in the device zone, and is formatted in GMT.
     */
    public static Pair<String, String> getStartDateEndDate(final int year, final int month) {

        Calendar current = Calendar.getInstance();
        current.set(Calendar.YEAR, year);
        // month is zero-based as in Calendar.MONTH, so 0 is January and 11 December.
        current.set(Calendar.MONTH, month);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        Date utcStartDate = current.getTime();

        // getActualMaximum reads the length of the month now set, e.g. 29 for February in a leap
        // year, so no per-month table is needed.
        int maxDay = current.getActualMaximum(Calendar.DATE);
        current.set(Calendar.DATE, maxDay);
        current.set(Calendar.HOUR_OF_DAY, 23);
        current.set(Calendar.MINUTE, 59);
        current.set(Calendar.SECOND, 59);
        current.set(Calendar.MILLISECOND, 999);
        Date utcEndDate = current.getTime();

        SimpleDateFormat utcFormat = new SimpleDateFormat(SERVER_TIMESTAMP_FORMAT, Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String startDate = utcFormat.format(utcStartDate);
        String endDate = utcFormat.format(utcEndDate);

        return new Pair<>(startDate, endDate);
    }

    /**
     * Subtracts an offset written as sign plus four digits, as getTimeZoneOffset gives: "+0530"
     * makes hours -5 and minutes -30, so 10:00 becomes 04:30, while "-0800" makes hours +8. If
     * startDate fails to parse, the error is logged and the shift is applied to the current time
     * instead.
     */
    public static String convertGlobalTime(String startDate, String timezone, String timestampFormat) {
        int minutes = Integer.parseInt(timezone.substring(3));
        int hours;
        if (timezone.contains("+")) {
            hours = Integer.parseInt(timezone.substring(0, 3).replace("+", "-"));
            minutes = minutes * -1;
        } else {
            hours = Integer.parseInt(timezone.substring(0, 3).replace("-", "+"));
        }
        Date date = null;
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat(timestampFormat, Locale.US);
        try {
            date = dateFormat.parse(startDate);
        } catch (ParseException e) {
            Logr.error("CourseCalendarUtil", "Exception caught", e);
        }
        if (date != null)
            calendar.setTime(date);
        calendar.add(Calendar.HOUR, hours);
        calendar.add(Calendar.MINUTE, minutes);
        return getStringInSpecifiedDateOrTimeFormat(calendar.getTime(), timestampFormat);
    }

    /**
     * Adds the offset, the minutes taking the leading sign: "-0330" gives -3 hours and -30
     * minutes. With source "mobile" both are negated, subtracting as convertGlobalTime does. This
     * parser uses the device's default locale.
     */
    public static String convertGlobalTimeOriginal(String startDate, String timezone, String timestampFormat, String source) {
        int minutes = Integer.parseInt(timezone.substring(3)) * (timezone.startsWith("-") ? -1 : 1);
        int hours = Integer.parseInt(timezone.substring(0,3));
        if(StringUtil.equals(source,"mobile")){
            hours = hours*-1;
            minutes = minutes*-1;
        }
        Date date = null;
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat(timestampFormat);
        try {
            date = dateFormat.parse(startDate);
        } catch (ParseException e) {
            Logr.error("CourseCalendarUtil", "Exception caught", e);
        }
        if (date != null)
            calendar.setTime(date);
        calendar.add(Calendar.HOUR, hours);
        calendar.add(Calendar.MINUTE, minutes);
        return getStringInSpecifiedDateOrTimeFormat(calendar.getTime(), timestampFormat);
    }

    public static int getCurrentMinutes() {
        return DateUtil.getDateCalendar(System.currentTimeMillis()).get(Calendar.MINUTE);
    }

    /**
     * Converts the given server timestamp to date-time for displaying in calendar item
     */
    public static Pair<String, String> getDateAndTimeFromTimestamp(final String timeStamp) {
        Date date = parseDate(SERVER_TIMESTAMP_FORMAT, timeStamp, true);
        // Parsing was in GMT but this formatter uses the device zone, so splitting on the single
        // '-' yields the local dd/MM/yyyy date first and the local time, e.g. 09:30 AM, second.
        // Unreadable input gives null, and formatting null throws.
        String dateTime = getStringInSpecifiedDateOrTimeFormat(date, "dd/MM/yyyy-"+TIME_DISPLAY_FORMAT);
        return getSplittedPair(dateTime, "-");
    }

    /**
     * Formats the GMT instant in the device zone with pattern and parses that text back, dropping
     * every field the pattern lacks: "dd/MM/yyyy" yields local midnight of the item's local day.
     */
    public static Date getDateFromTimestamp(final String timeStamp, final String pattern) {
        Date date = parseDate(SERVER_TIMESTAMP_FORMAT, timeStamp, true);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return parseDate(pattern, dateFormat.format(date.getTime()), false);
    }

    public static String getDateTimeInSpecifiedPattern(String dateTime, String inputPattern, String outputPattern, final boolean isGlobalTime) {
        DateFormat dateFormat = new SimpleDateFormat(inputPattern, Locale.US);
        Date date;
        // When isGlobalTime is true, the text is first moved back by the device's own offset, e.g.
        // 10:00 becomes 04:30 on a +0530 device; a parse failure then returns null.
        dateTime = isGlobalTime ? convertGlobalTime(dateTime, CourseCalendarUtil.getTimeZoneOffset(), inputPattern) : dateTime;
        try {
            date = dateFormat.parse(dateTime);
        } catch (ParseException e) {
            Logr.error("CourseCalendarUtil", "Exception caught", e);
            return null;
        }
        return getStringInSpecifiedDateOrTimeFormat(date, outputPattern);
    }

    public static List<Pair<String, String>> getDaysFromYearAndMonth(final int year, final int month) {
        List<Pair<String, String>> days = new ArrayList<>(31);
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        // Stops at the first day whose month differs, so the list holds 28 to 31 entries.
        while (month == calendar.get(Calendar.MONTH)) {
            // Each entry splits "EEE, dd" text on the comma, e.g. ("Tue", " 07"), the second part
            // keeping its leading space.
            days.add(getSplittedPair(getMonthStringFromDate(calendar.getTime()), ","));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public static int getDaysOfMonth(final int month, final int year) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 keeps a current day such as 31 from carrying a shorter month into the next before
        // the maximum is read.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    public static String getDurationTime(CalendarItemsModel calendarItemsModel, Context context) {
        String startTime = getDateAndTimeFromTimestamp(calendarItemsModel.getStartDate()).second;
        String endTime = getDateAndTimeFromTimestamp(calendarItemsModel.getEndDate()).second;
        // Due items show only the end time; others show "start - end", e.g. "09:00 AM - 10:30 AM",
        // both in device-local time.
        String timeToDisplay = isDueItem(calendarItemsModel) ? (endTime != null ? endTime : startTime)
                : startTime + " - " + endTime;
        return timeToDisplay;
    }

    public static Pair<Integer, Integer> getIncrementedMonth(final int month, final int year, final boolean isIncrement) {
        int monthIncrement = isIncrement ? 1 : -1;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // add carries across the year: month 11 with isIncrement true gives (year + 1, 0), month 0
        // with false gives (year - 1, 11).
        calendar.add(Calendar.MONTH, monthIncrement);
        return new Pair<>(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    public static int getMinutesFromTime(final String time, String serverTimeStampFormat) {
        return DateUtil.getDateCalendar(getTimeInMillis(time, serverTimeStampFormat)).get(Calendar.MINUTE);
    }

    public static Pair<Integer, Integer> getMonthAndYearFromMonthLabel(final String monthLabel) {
        // A label not in MONTH_LABEL_FORMAT parses to null and setTime then throws; the returned
        // month is zero-based.
        Date date = parseDate(MONTH_LABEL_FORMAT, monthLabel, false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new Pair<>(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    public static String getMonthStringFromDate(final Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd", Locale.US);
        return formatter.format(date);
    }

    public static String getSecondaryTextForCourseEvent(CalendarItemsModel calendarItemsModel, Context context) {
        String durationTime = getDurationTime(calendarItemsModel, context);
        CalendarEventType calendarEventType = CalendarEventType.getTypeFromValue(calendarItemsModel.getCalendarEventType());
        // Institution events show the institution title. Otherwise a set course shows "courseId:
        // name", e.g. "09:00 AM - 10:00 AM | BIO101: Biology"; without a course, an office-hours
        // event whose calendar id equals PERSONAL ignoring case shows the all-courses label, and
        // any other event leaves empty text after the bar.
        if(calendarEventType.equals(CalendarEventType.INSTITUTION)) {
            String institutionTitle = context.getResources().getString(R.string.bbkit_nav_title_institution);
            return durationTime + " | " + institutionTitle;
        } else {
            String courseOrAll = calendarItemsModel.getCourse() == null
                    ? (calendarEventType.equals(CalendarEventType.
                        OFFICE_HOURS) && calendarItemsModel.getCalendarId().
                        equalsIgnoreCase(CalendarEventType.PERSONAL.name())
                        ? context.getResources().getString(R.
                        string.bbkit_filter_option_all_courses)
                        : "")
                        : calendarItemsModel.getCourse().getmCourseId() + ": " + calendarItemsModel.getCourse().getmName();
            return durationTime + " | " + courseOrAll;
        }
    }

    public static Pair<String, String> getSplittedPair(final String toBeSplitted, final String pattern) {
        // pattern is a regular expression, so "-" and "," split literally but "." or "|" would
        // not; parts after the second are dropped, and fewer than two parts throw on get(1).
        List<String> splitList = getSplittedStringList(toBeSplitted, pattern);
        return new Pair<>(splitList.get(0), splitList.get(1));
    }

    public static List<String> getSplittedStringList(String toBeSplitted, String pattern) {
        return Arrays.asList(toBeSplitted.split(pattern));
    }

    public static String getStringForCurrentDayText() {
        Date date = DateUtil.getDateCalendar(System.currentTimeMillis()).getTime();
        return getStringInSpecifiedDateOrTimeFormat(date, "EEEE - MMM dd,  yyyy");
    }

    public static String getStringForMonthLabel(final Date date) {
        return getStringInSpecifiedDateOrTimeFormat(date, MONTH_LABEL_FORMAT);
    }

    public static String getStringInLocaleDateTimeFormat(Date date) {

        // These two calls follow the device locale through the app instance, unlike the US-locale
        // formatters here, and are joined as "short date, time".
        String localeFormatDate = DateUtil.getShortDate(date, BbAppKitApplication.getInstance());
        String time = DateUtil.getTime(date, BbAppKitApplication.getInstance());
        return localeFormatDate+", "+time;

    }

    public static String getStringInSpecifiedDateOrTimeFormat(final Date date, String dateTimeFormat) {
        // US locale keeps month, day names and AM/PM in English; no zone is set, so the device
        // zone applies, and a null date throws.
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormat, Locale.US);
        return formatter.format(date);
    }


    public static AxStringResource getSubtitleInfo(final DueEvent dueEvent, Context context) {

        // A null event or null due time leaves both strings empty, so the resource is still built.
        Long date = null;

        if (dueEvent != null) {
            date = dueEvent.getDueTime();
        }
        String displayDueFormat = "";
        String axDueFormat = "";

        if (date != null) {
            final String formatString = context.getString(com.melnofen.android.bbcoursecalendar.R.string.bbcourse_calendar_due_on_format);
            displayDueFormat = String.format(formatString,
                    DateFormatUtil.getDateTimeStringFromDate(new Date(date), context.getResources()));
            // The same format string is filled twice, with the display date text and with the Ax
            // variant, and createAxResource pairs them.
            axDueFormat = String.format(formatString, DateFormatUtil.getAxDateTimeStringFromDate(new Date(date), context.getResources()));
        }
        return AxStringResource.createAxResource(displayDueFormat, axDueFormat);
    }

    public static String getThirdTextForCourseEvent(CalendarItemsModel calendarItemsModel) {
        return calendarItemsModel.getLocation();
    }

    /**
     * Generates a list containing time in 12 hour format from the given start and end time. These times will populate the timeline.
     * @param startTime hour of day the list starts at.
     * @param endTime hour of day the list ends at.
     * @return returns the list containing the timestamp of every hour.
     */
    public static List<String> getTimeIn12HourFormat(final int startTime, final int endTime) {
        List<String> timeListIn12HourFormat = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.set(Calendar.HOUR_OF_DAY, startTime);
        calendar.set(Calendar.MINUTE, 0);
        // Both ends are included: start 8 and end 11 give 08:00 AM through 11:00 AM, four entries.
        // The do-while adds one entry before checking, so equal start and end walk the whole day
        // and give 25 entries; endTime must be 0 to 23, since HOUR_OF_DAY never takes another
        // value.
        do {
            Date currentHour = calendar.getTime();
            String timeInString = getStringInSpecifiedDateOrTimeFormat(currentHour, TIME_DISPLAY_FORMAT);
            timeListIn12HourFormat.add(timeInString);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        } while (calendar.get(Calendar.HOUR_OF_DAY) != endTime);
        Date currentHour = calendar.getTime();
        String timeInString = getStringInSpecifiedDateOrTimeFormat(currentHour, TIME_DISPLAY_FORMAT);
        timeListIn12HourFormat.add(timeInString);
        return timeListIn12HourFormat;
    }

    public static long getTimeInMillis(final String timeStamp, final String pattern) {
        DateFormat formatter = new SimpleDateFormat(TIME_DISPLAY_FORMAT, Locale.US);
        Date date = null;
        try {
            date = formatter.parse(timeStamp);
        } catch (ParseException e) {
            Logr.debug("Parse Exception");
        }
        // A parse failure is only logged, leaving date null so this line throws; otherwise only
        // the time of day was read, so the millis fall on the epoch day in the device zone.
        return date.getTime();
    }

    public static String getTimeZoneOffset() {
        // The GMT calendar only supplies the current instant; this formatter uses the device zone,
        // so the result is the device's current offset such as "+0530", the shape
        // convertGlobalTime expects.
        Date date = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US).getTime();
        return new SimpleDateFormat("Z").format(date);
    }

    public static boolean isCurrentTime(final String time, final String format) {
        long millis = getTimeInMillis(time, format);
        Calendar itemCalendar = DateUtil.getDateCalendar(millis);
        Calendar currentCalendar = DateUtil.getDateCalendar(System.currentTimeMillis());
        // Only hours are compared: "09:45 AM" matches any current time from 09:00 to 09:59.
        return itemCalendar.get(Calendar.HOUR_OF_DAY) == currentCalendar.get(Calendar.HOUR_OF_DAY);
    }

    public static boolean isCurrentTimeWhole() {
        return DateUtil.getDateCalendar(System.currentTimeMillis()).get(Calendar.MINUTE) == 0;
    }

    public static boolean isDueItem(final CalendarItemsModel calendarItemsModel) {
        // Compares against one exact class name string; a null source type throws.
        return calendarItemsModel.getItemSourceType().equals("blackboard.platform.gradebook2.GradableItem");
    }

    public static boolean isSameDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    /**
     * Checks whether a date string, parsed with the given pattern as GMT, belongs to the given year and month
     */
    public static boolean isSelectedMonth(int currentYear, int currentMonth, String selectedWeekDateText, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // The date is read in GMT but year and month in the device zone, so midnight GMT on a
        // month's first day reads as the previous month west of GMT; unparseable text gives null
        // and setTime throws.
        Date selectedDate = parseDate(pattern, selectedWeekDateText, true);
        calendar.setTime(selectedDate);
        return calendar.get(Calendar.YEAR) == currentYear &&
                calendar.get(Calendar.MONTH) == currentMonth;
    }

    public static boolean isValidURL(final String url) {
        return url.startsWith("http") || url.startsWith("www.");
    }

    public static boolean isWholeTime(final String time, final String serverTimeStampFormat) {
        return DateUtil.getDateCalendar(getTimeInMillis(time, serverTimeStampFormat)).get(Calendar.MINUTE) == 0;
    }

    public static boolean isWithinRange(String startDate, String endDate, String userDateOfWeek, String pattern) {
        final Date itemStartDate = parseDate(SERVER_TIMESTAMP_FORMAT, startDate, true);
        final Date itemEndDate = parseDate(SERVER_TIMESTAMP_FORMAT, endDate, true);
        final Date selectedDate = parseDate("dd/MM/yyyy", userDateOfWeek, false);
        // Item bounds are GMT instants and the selected day is local midnight; the day counts if
        // it shares a local date with start or end, or lies strictly between them, so an item from
        // the 3rd to the 5th matches the 4th through the between test.
        boolean isOnStartOrEndDate =  (isSameDate(itemStartDate,selectedDate) || isSameDate(itemEndDate, selectedDate));
        boolean isWithinRange = selectedDate.after(itemStartDate) && selectedDate.before(itemEndDate);
        return isOnStartOrEndDate || isWithinRange;
    }

    /**
     * Parse date
     * @param pattern one of the patterns from patterns present in this class, or the patterns defined in DateFormat class
     * @param dateToBeParsed Date to be parsed
     * @param isGlobalTime whether the interpretation of date should be based on GMT
     * @return parsed date
     */
    public static Date parseDate(final String pattern, String dateToBeParsed, final boolean isGlobalTime) {
        DateFormat dateFormatter = new SimpleDateFormat(pattern, Locale.US);
        if(isGlobalTime) {
            dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        Date parsedDate = null;
        try {
            parsedDate = dateFormatter.parse(dateToBeParsed);
        } catch (ParseException e) {
            // Failures only log at debug level and return null, so every caller has to handle a
            // null date.
            Logr.debug("Exception -" + e.getMessage());
        }
        return parsedDate;
    }

    /**
     * Adds the given number of days to the date
     * @param date - current date
     * @return - shifted date
     */
    public static Date roundToNextDay(Date date, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH carries into month and year, and a negative offset moves back.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.getTime();
    }

    public static Date roundToNextWholeHour(Date date, final int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Minutes and seconds are cleared after adding hours, milliseconds are kept: 10:40:15 with
        // offset 1 gives 11:00:00.
        calendar.add(Calendar.HOUR, offset);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }
}
