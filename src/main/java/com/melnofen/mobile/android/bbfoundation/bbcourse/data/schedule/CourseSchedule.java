/*
 * Builds and carries a course schedule: a location plus a list of time groups that
 * createCourseSchedule filters and sorts before storing. The sort uses each group's compareTo, so
 * day, week and month groups come out in type order and then by their own keys. The object is
 * passed between Android components as a Parcelable. writeToParcel writes the location and then
 * the group list, and the Parcel constructor reads them back in that same order.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import fj.Ord;

import java.util.ArrayList;
import java.util.List;

import unnamed.DueEventFunctions;

/**
 * <p>
 * Encapsulates a course schedule.
 */
public class CourseSchedule implements Parcelable {

    /** 
     * Schedule location. 
     */
    public Location mLocation;

    /** 
     * Schedule times. 
     */
    public List<CourseScheduleTimeGroup> mCourseScheduleTimeGroups;

    /**
     * Creates an instance of {@link CourseSchedule}.
     *
     * @param location     location of the course schedule
     * @param scheduleTime time of the course schedule
     *
     * @return a {@link CourseSchedule} or null otherwise
     */
    public static CourseSchedule createCourseSchedule(Location location, List<CourseScheduleTimeGroup> scheduleTime) {
        List<CourseScheduleTimeGroup> sortCourseScheduleTimeGroups;
        // An empty input gives null rather than a schedule with no groups, so callers must handle
        // a null result.
        if (CollectionUtil.isEmpty(scheduleTime)) {
            return null;
        }

        // Builds an fj list from the caller's iterator and keeps the elements the
        // DueEventFunctions predicate accepts. It sorts them by CourseScheduleTimeGroup.compareTo
        // and copies them into a new java list, so the caller's list is not reordered. For
        // example, a month group and a day group that both have interval 1 sort day first, because
        // DAY minus MONTH is 0 minus 2.
        sortCourseScheduleTimeGroups = fj.data.List.fromIterator(scheduleTime.iterator())
                                        .filter(new DueEventFunctions(21))
                                        .sort(Ord.<CourseScheduleTimeGroup>comparableOrd())
                                        .toJavaList();

        CourseSchedule courseSchedule = new CourseSchedule();
        courseSchedule.mLocation = location;
        courseSchedule.mCourseScheduleTimeGroups = sortCourseScheduleTimeGroups;
        return courseSchedule;
    }

    public Location location() {
        return mLocation;
    }

    public List<CourseScheduleTimeGroup> courseScheduleTimes() {
        return mCourseScheduleTimeGroups;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<CourseScheduleTimeGroup> scheduleTimes = mCourseScheduleTimeGroups;
        if (CollectionUtil.isNotEmpty(scheduleTimes)) {
            for (CourseScheduleTimeGroup time : scheduleTimes) {
                stringBuilder.append(time.toString());
                stringBuilder.append(" , ");
            }
        } else {
            stringBuilder.append("empty");
        }
        return "CourseSchedule{" +
                "mLocation=" + mLocation +
                ", mCourseScheduleTimeGroups= [" + stringBuilder.toString() + "]" +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the location first and then the list, so this write order
        // and that read order must change together.
        dest.writeParcelable(mLocation, flags);
        dest.writeList(mCourseScheduleTimeGroups);
    }

    public CourseSchedule(){
    }

    public CourseSchedule(Parcel in) {
        mLocation = in.readParcelable(Location.class.getClassLoader());
        mCourseScheduleTimeGroups = new ArrayList<CourseScheduleTimeGroup>();
        in.readList(mCourseScheduleTimeGroups, CourseScheduleTimeGroup.class.getClassLoader());
    }

    public static final Creator<CourseSchedule> CREATOR = new Creator<CourseSchedule>() {
        @Override
        public CourseSchedule createFromParcel(Parcel source) {
            return new CourseSchedule(source);
        }

        @Override
        public CourseSchedule[] newArray(int size) {
            return new CourseSchedule[size];
        }
    };
}
