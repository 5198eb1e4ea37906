package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Calendar;

/**
 * Stores the start and end time of a course.
 * <p>
 * Implements the {@link Parcelable} interface.
 */
public class CourseScheduleTime implements Parcelable, Comparable<CourseScheduleTime> {
    /**
     * Type safe enum to represent days of week.
     */
    public enum DayOfWeek {
        /**
         * Parcelling stores ordinal(), not dayValue, and reads back through values(). The
         * constants must keep this order, and for these values ordinal() equals dayValue.
         */
        Sunday(0),
        Monday(1),
        Tuesday(2),
        Wednesday(3),
        Thursday(4),
        Friday(5),
        Saturday(6);

        int dayValue;

        DayOfWeek(int value) {
            this.dayValue = value;
        }

        public int value() {
            return this.dayValue;
        }

        /**
         * Returns null for any number outside 0..6.
         */
        public static DayOfWeek fromDayValue(int number) {
            for (DayOfWeek day : values()) {
                if (day.value() == number) {
                    return day;
                }
            }
            return null;
        }
    }

    /**
     * Day of week. null for non-repeating schedule.
     */
    public final DayOfWeek dayOfWeek;
    /**
     * Start time of day. It does NOT have date information.
     */
    public final Long      startTimeOfDay;
    /**
     * End time of day. It does NOT have date information.
     */
    public final Long      endTimeOfDay;

    /**
     * Constructor
     *
     * @param dayOfWeek     - day of week. null for non-repeating schedule.
     * @param startTimeOfDay start time
     * @param endTimeOfDay   end time
     */
    public CourseScheduleTime(@Nullable DayOfWeek dayOfWeek, @NonNull Long startTimeOfDay,
                              @NonNull  Long endTimeOfDay) {
        this.dayOfWeek = dayOfWeek;
        this.startTimeOfDay = startTimeOfDay;
        this.endTimeOfDay = endTimeOfDay;
    }

    /**
     *
     * @see{@link Calendar#setFirstDayOfWeek(int)}
     * @return weekday value: Calendar.SUNDAY, ....(SATURDAY + 1) if Calendar.getInstance().getFirstDayOfWeek() is Calendar.MONDAY
     */
    @VisibleForTesting
    public static int getWeekdayValue(@Nullable DayOfWeek dayOfWeek) {
        // Calendar.SUNDAY is 1 and SATURDAY is 7. In a locale whose week starts on Monday, Sunday
        // maps to 8 so it sorts after Saturday instead of before Monday.
        Calendar calendar = Calendar.getInstance();

        if (calendar.getFirstDayOfWeek() == Calendar.MONDAY && dayOfWeek == DayOfWeek.Sunday) {
            return Calendar.SATURDAY + 1;
        } else {
            return toCalendarDayValue(dayOfWeek);
        }
    }

    /**
     *
     * @return weekday consistent with Calendar.SUNDAY, ....Calendar.SATURDAY regardless of Calendar.getInstance().getFirstDayOfWeek()
     */
    public static int toCalendarDayValue(DayOfWeek dayOfWeek) {
        // null and unknown days both map to Sunday, so a non-repeating time sorts like a Sunday.
        if (dayOfWeek == null) {
            // handle ad-hoc non-repeating schedule.
            return Calendar.SUNDAY;
        }

        switch (dayOfWeek) {
            case Sunday:
                return Calendar.SUNDAY;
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
            default:
                return Calendar.SUNDAY;
        }
    }

    /**
     * Compares two time of day in milliseconds
     *
     * @param timeOfDay1 time in milliseconds
     * @param timeOfDay2 time in milliseconds
     * @return negative -> if timeOfDay2 is more recent
     *          positive -> if timeOfDay1 is more recent
     *           zero -> if the two time of day are the same
     */
    public static int compareTimeOfDay(long timeOfDay1, long timeOfDay2) {
        // Only hour and minute in the default time zone are compared. Date, seconds and
        // milliseconds are ignored. For 9:30 vs 10:15 the result is the hour gap -1. For 9:30 vs
        // 9:45 it is the minute gap -15.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTimeInMillis(timeOfDay1);
        calendar2.setTimeInMillis(timeOfDay2);

        int hourgap = calendar1.get(Calendar.HOUR_OF_DAY) - calendar2.get(Calendar.HOUR_OF_DAY);
        int mingap = calendar1.get(Calendar.MINUTE) - calendar2.get(Calendar.MINUTE);

        if (hourgap == 0) {
            return mingap;
        } else {
            return hourgap;
        }
    }
    /**
     * @return day of week, or null for a non-repeating schedule
     */
    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }

    public Long getEndTimeOfDay() {
        return endTimeOfDay;
    }

    public Long getStartTimeOfDay() {
        return startTimeOfDay;
    }

    @Override
    public int compareTo(@NonNull CourseScheduleTime o) {
        // dayOfWeek is not compared. Two times with the same start and end hour:minute compare as
        // 0 even on different days or dates, which matters wherever nub or sorting uses this
        // order.
        int startTimeCompare = compareTimeOfDay(getStartTimeOfDay(), o.getStartTimeOfDay());
        int endTimeCompare = compareTimeOfDay(getEndTimeOfDay(), o.getEndTimeOfDay());

        return (startTimeCompare != 0) ? startTimeCompare : endTimeCompare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a null day. Writing the Longs with writeValue lets a null start or end survive
        // the round trip.
        dest.writeInt(this.dayOfWeek == null ? -1 : this.dayOfWeek.ordinal());
        dest.writeValue(this.startTimeOfDay);
        dest.writeValue(this.endTimeOfDay);
    }

    public CourseScheduleTime(Parcel in) {
        int tmpDayOfWeek = in.readInt();
        this.dayOfWeek = tmpDayOfWeek == -1 ? null : DayOfWeek.values()[tmpDayOfWeek];
        this.startTimeOfDay = (Long) in.readValue(Long.class.getClassLoader());
        this.endTimeOfDay = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<CourseScheduleTime> CREATOR = new Creator<CourseScheduleTime>() {
        @Override
        public CourseScheduleTime createFromParcel(Parcel source) {
            return new CourseScheduleTime(source);
        }

        @Override
        public CourseScheduleTime[] newArray(int size) {
            return new CourseScheduleTime[size];
        }
    };
}
