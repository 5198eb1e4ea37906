/*
 * Holds the times of a schedule that repeats every interval days, with an optional start date used
 * to find the first occurrence. addDate adds times without a day of week. getStringResources turns
 * the group into two display lines: the repetition rule and the distinct times. compareTo orders
 * day groups by interval and then by start date. Parceling writes start date, interval and times
 * in a fixed order that the Parcel constructor mirrors.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import fj.Ord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DueEventFunctions;
import unnamed.StringResourceMapper;

/**
 * Stores course schedule times of a daily repeating schedule
 */
public class CourseScheduleTimeDayGroup extends CourseScheduleTimeGroup implements Parcelable {
    /**
     * The seek day to find first occurrence for day type
     */
    public Long startDate;

    public CourseScheduleTimeDayGroup() {
        super();
    }

    public CourseScheduleTimeDayGroup(int interval) {
        super(interval);
    }

    public CourseScheduleTimeDayGroup(int interval, Long startDate) {
        super(interval);
        this.startDate = startDate;
    }

    /**
     * A pair with a null start or end is dropped without notice. Stored times carry a null day of
     * week, which CourseScheduleTime parcels as -1.
     */
    public void addDate(Long startDate, Long endDate) {
        if (startDate == null || endDate == null) {
            return;
        }
        CourseScheduleTime scheduleTime = new CourseScheduleTime(null, startDate, endDate);
        this.courseScheduleTimes.add(scheduleTime);
    }

    @Override
    public List<AxStringResource> getStringResources(Context c) {
        if (this.courseScheduleTimes == null || this.courseScheduleTimes.size() == 0)
            return null;

        ArrayList<AxStringResource> lines = new ArrayList<>();
        Resources res = c.getResources();

        String strTime = null;

        // Any interval of 1 or less, including 0 or a negative value, reads as daily. With
        // interval 3 and a start date, the plural resource is chosen by quantity 3 and formatted
        // with 3 and the short date.
        if (interval <= 1) {
            strTime = res.getString(R.string.bbfoundation_course_schedule_util_meets_daily);
        } else if (startDate != null) {
            strTime = res.getQuantityString(
                    R.plurals.bbfoundation_course_schedule_util_meets_interval_days, this.interval, this.interval, DateFormatUtil.shortDateStringFromDate(new Date(startDate)));
        }

        lines.add(AxStringResource.createAxResource(strTime, strTime));

        // The pipeline keeps the times the DueEventFunctions predicate accepts, then de-duplicates
        // and sorts them with CourseScheduleTime.compareTo. That comparison looks only at the hour
        // and minute of start and then end, so times with equal clock values count as one. The
        // order is then reversed to latest first, and the times are mapped to string resources and
        // joined left to right with the separator resource. foldLeft1 needs at least one element
        // to remain.
        AxStringResource strSameDayTimes = (AxStringResource) fj.data.List.fromIterator(this.courseScheduleTimes.iterator())
                                                    .filter(new DueEventFunctions(22))
                                                    .nub(Ord.<CourseScheduleTime>comparableOrd())
                                                    .sort(Ord.<CourseScheduleTime>comparableOrd())
                                                    .reverse()
                                                    .map(new StringResourceMapper(c, 0))
                                                    .foldLeft1(CourseScheduleUtil.getStringResourceFolderFunction(c, R.string.bbfoundation_course_schedule_util_time_separator));
        lines.add(strSameDayTimes);
        return lines;
    }

    @Override
    public int type() {
        return DAY;
    }

    @Override
    public String toString() {
        StringBuffer str = new StringBuffer(super.toString());
        str.insert(0, "CourseScheduleTimeDayGroup{" +
                        "mStartDate=" + startDate);
        str.append(" }");
        return str.toString();
    }

    @Override
    public int compareTo(@NonNull CourseScheduleTimeGroup o) {
        if (!(o instanceof CourseScheduleTimeDayGroup)) {
            return super.compareTo(o);
        }

        // A null start date counts as 0, so with equal intervals a null date against 500 gives a
        // negative result. With intervals 2 and 3 the result is -1 and the dates are not looked
        // at.
        long date1 = startDate == null ? 0 : startDate.longValue();
        long date2 = ((CourseScheduleTimeDayGroup)o).startDate == null ? 0 : ((CourseScheduleTimeDayGroup)o).startDate.longValue();

        return this.interval == o.interval ? Long.compare(date1, date2) : this.interval - o.interval;
    }
    // parcel implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.startDate);
        dest.writeInt(this.interval);
        dest.writeTypedList(this.courseScheduleTimes);
    }

    /**
     * The implicit super() first sets interval 1 and an empty list. Both are then replaced by the
     * parcelled values, read in the order writeToParcel wrote them.
     */
    public CourseScheduleTimeDayGroup(Parcel in) {
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.interval = in.readInt();
        this.courseScheduleTimes = in.createTypedArrayList(CourseScheduleTime.CREATOR);
    }

    public static final Creator<CourseScheduleTimeDayGroup> CREATOR = new Creator<CourseScheduleTimeDayGroup>() {
        @Override
        public CourseScheduleTimeDayGroup createFromParcel(Parcel source) {
            return new CourseScheduleTimeDayGroup(source);
        }

        @Override
        public CourseScheduleTimeDayGroup[] newArray(int size) {
            return new CourseScheduleTimeDayGroup[size];
        }
    };
}
