/*
 * Holds the times of a schedule that repeats every interval months on a given day of the month.
 * Times enter through addDate. getStringResources builds a repetition line and a line of the
 * distinct times, and compareTo orders month groups by interval and then by day. Parceling writes
 * day, interval and then the times, and the Parcel constructor reads them back in the same order.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import fj.Ord;

import java.util.ArrayList;
import java.util.List;

import unnamed.DueEventFunctions;
import unnamed.StringResourceMapper;

/**
 * Stores course schedule times of a repeating group
 */
public class CourseScheduleTimeMonthGroup extends CourseScheduleTimeGroup implements Parcelable {
    /**
     * the day in the month
     */
    public final int dayInMonth;

    /**
     * Uses the base default interval of 1.
     */
    public CourseScheduleTimeMonthGroup(int dayInMonth) {
        super();
        this.dayInMonth = dayInMonth;
    }

    public CourseScheduleTimeMonthGroup(int interval, int dayInMonth) {
        super(interval);
        this.dayInMonth = dayInMonth;
    }

    /**
     * A null start or end skips the pair. Stored times have no day of week.
     */
    public void addDate(Long startDate, Long endDate) {
        if (startDate == null || endDate == null) {
            return;
        }
        CourseScheduleTime scheduleTime = new CourseScheduleTime(null, startDate, endDate);
        this.courseScheduleTimes.add(scheduleTime);
    }

    @Override
    public List<AxStringResource> getStringResources(Context context) {
        if (CollectionUtil.isEmpty(this.courseScheduleTimes)) {
            return null;
        }

        ArrayList<AxStringResource> dates = new ArrayList<>();
        String strTime;

        // An interval of 1 or less picks the plain monthly text, and a day of 0 or less leaves the
        // day out of it. With interval 2 and day 15, the plural resource is chosen by quantity 2
        // and formatted with 2 and 15. On this branch the day is passed even when it is 0 or less.
        if (this.interval <= 1) {
            if (this.dayInMonth <= 0) {
                strTime = context.getResources().getString(
                        R.string.bbfoundation_course_schedule_util_meets_monthly);
            } else {
                strTime = context.getResources().getString(
                        R.string.bbfoundation_course_schedule_util_meets_monthly_with_day
                        ,this.dayInMonth);
            }
        } else {
            strTime = context.getResources().getQuantityString(R.plurals.bbfoundation_course_schedule_util_meets_interval_months
                                                                , this.interval, this.interval, this.dayInMonth);
        }

        dates.add(AxStringResource.createAxResource(strTime, strTime));

        // This is the day group's pipeline with mapper mode 1. Mapping happens before reversing
        // here, which still yields latest-first order. nub and sort both use
        // CourseScheduleTime.compareTo, so times equal in start and end hour and minute appear
        // once. foldLeft1 needs at least one element to remain after filtering.
        AxStringResource stringResource = (AxStringResource) fj.data.List.fromIterator(this.courseScheduleTimes.iterator())
                                            .filter(new DueEventFunctions(23))
                                            .nub(Ord.<CourseScheduleTime>comparableOrd())
                                            .sort(Ord.<CourseScheduleTime>comparableOrd())
                                            .map(new StringResourceMapper(context, 1))
                                            .reverse()
                                            .foldLeft1(CourseScheduleUtil
                                                    .getStringResourceFolderFunction(context
                                                            ,R.string.bbfoundation_course_schedule_util_time_separator));

        dates.add(stringResource);
        return dates;
    }

    @Override
    public int type() {
        return MONTH;
    }

    @Override
    public String toString() {
        StringBuffer str = new StringBuffer(super.toString());
        str.insert(0, "CourseScheduleTimeMonthGroup{" +
                "dayInMonth=" + dayInMonth);
        str.append(" }");
        return str.toString();
    }

    @Override
    public int compareTo(@NonNull CourseScheduleTimeGroup o) {
        if (!(o instanceof CourseScheduleTimeMonthGroup)) {
            return super.compareTo(o);
        }

        // Interval decides first: intervals 1 and 2 give -1 whatever the days. With equal
        // intervals the day in month decides, so day 5 against day 20 gives -15.
        CourseScheduleTimeMonthGroup monthGroup = (CourseScheduleTimeMonthGroup) o;
        if (this.interval != o.interval) {
            return this.interval - monthGroup.interval;
        } else {
            return this.dayInMonth - monthGroup.dayInMonth;
        }


    }

    // parcel implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dayInMonth);
        dest.writeInt(this.interval);
        dest.writeTypedList(this.courseScheduleTimes);
    }

    /**
     * dayInMonth is final, so only a constructor can set it. The read order must stay day,
     * interval, times to match writeToParcel.
     */
    public CourseScheduleTimeMonthGroup(Parcel in) {
        this.dayInMonth = in.readInt();
        this.interval = in.readInt();
        this.courseScheduleTimes = in.createTypedArrayList(CourseScheduleTime.CREATOR);
    }

    public static final Creator<CourseScheduleTimeMonthGroup> CREATOR = new Creator<CourseScheduleTimeMonthGroup>() {
        @Override
        public CourseScheduleTimeMonthGroup createFromParcel(Parcel source) {
            return new CourseScheduleTimeMonthGroup(source);
        }

        @Override
        public CourseScheduleTimeMonthGroup[] newArray(int size) {
            return new CourseScheduleTimeMonthGroup[size];
        }
    };
}
