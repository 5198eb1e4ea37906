/*
 * Turns a weekly course schedule into display and accessibility strings; the schedule is a repeat
 * interval in weeks plus a list of day-and-time entries. buildDisplayResources filters,
 * deduplicates and sorts the entries, then groups them under a CourseScheduleTime key so that each
 * key collects its days. It then inverts that grouping so that keys sharing the same day list form
 * one line. Each line pairs a day rule (one day, a joined list, or a first-to-last range) with its
 * times, and getStringResources puts a frequency line in front. The interval and the entry list
 * also travel through a Parcel in a fixed order and drive compareTo.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxDateUtil;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import fj.Equal;
import fj.Ord;
import fj.data.List;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import unnamed.DueEventFunctions;
import unnamed.FromCourseScheduleTimeToScheduleTimeString;
import unnamed.ParcelCreatorByType;
import unnamed.StringResourceMapper;

public class CourseScheduleTimeWeekGroup extends CourseScheduleTimeGroup implements Parcelable
{
    public CourseScheduleTimeWeekGroup()
    {
        super();
    }

    public CourseScheduleTimeWeekGroup(int aInterval)
    {
        super(aInterval);
    }

    @Override
    public int type()
    {
        return 1;
    }

    /**
     * Does nothing if any argument is null; duplicate entries are kept here and only removed
     * later, when display strings are built.
     */
    public void addDate(CourseScheduleTime.DayOfWeek dayOfWeek, Long pStartDate, Long pEndDate)
    {
        if (pStartDate != null && pEndDate != null && dayOfWeek != null)
        {
            courseScheduleTimes.add(new CourseScheduleTime(dayOfWeek, pStartDate, pEndDate));
        }
    }

    /**
     * Returns null when there are no entries or no display lines; otherwise the frequency line
     * comes first, followed by every day-and-time line from buildDisplayResources in the same
     * order.
     */
    @Override
    public java.util.List<AxStringResource> getStringResources(@NonNull Context context)
    {
        java.util.List<AxStringResource> result = null;
        if (courseScheduleTimes != null)
        {
            ArrayList<AxStringResource> resources = buildDisplayResources(context);

            if (CollectionUtil.isNotEmpty(resources))
            {
                result = new ArrayList<>();
                String frequencyStr = null;

                // An interval of 0 or 1 both read as weekly; for 2 or more, e.g. 3, the plural
                // resource is chosen by quantity 3 and also formatted with 3.
                if (interval <= 1)
                {
                    frequencyStr = context.getString(R.string.bbfoundation_course_schedule_util_meets_weekly);
                }
                else
                {
                    frequencyStr = context.getResources().getQuantityString(R.plurals.bbfoundation_course_schedule_util_meets_interval_weeks, interval, interval);
                }

                AxStringResource frequencyRes = null;
                if (frequencyStr != null)
                {
                    frequencyRes = AxStringResource.createAxResource(frequencyStr, frequencyStr);
                }
                if (frequencyRes != null)
                {
                    result.add(frequencyRes);
                }
                result.addAll(resources);
            }
        }
        return result;
    }

    @Override
    public boolean isMultipleTimes(@NonNull Context context)
    {
        // True only when the entries yield more than one day-and-time line; entries that end up
        // merged into a single line count once.
        return !CollectionUtil.isEmpty(courseScheduleTimes) && CollectionUtil.size(buildDisplayResources(context)) > 1;
    }

    /**
     * Returns null rather than an empty list when no line is produced; lines come out in the
     * ordering of their day-rule resources.
     */
    public final ArrayList<AxStringResource> buildDisplayResources(@NonNull Context context)
    {
        ArrayList<AxStringResource> result = null;

        // Filters and deduplicates the raw entries with the shown functions, then sorts them by
        // their natural order before grouping.
        List<CourseScheduleTime> getNonNullTimes = List.fromIterator(courseScheduleTimes.iterator()).filter(
                new DueEventFunctions(25)).nub(
                Ord.ord(new DueEventFunctions(26))).sort(Ord.<CourseScheduleTime>comparableOrd());

        // Groups the entries under a CourseScheduleTime key computed by the shown function and
        // turns each group into the list of its days, so each key ends up with every day it occurs
        // on.
        Map<CourseScheduleTime, java.util.List<CourseScheduleTime.DayOfWeek>> timeWeekMap = getNonNullTimes
                .groupBy(new DueEventFunctions(24),
                        Ord.<CourseScheduleTime>comparableOrd()).map(new DayOfWeekListMapper())
                .toMutableMap();

        // Inverts the map: keys whose day lists are equal under List.equals (same days, same
        // order) are collected together, so two keys with identical day lists become one entry
        // holding both.
        HashMap<java.util.List<CourseScheduleTime.DayOfWeek>, java.util.List<CourseScheduleTime>> reversedWeekTimeMap = new HashMap<>();
        for (Map.Entry<CourseScheduleTime, java.util.List<CourseScheduleTime.DayOfWeek>> courseTimeWeekEntry : timeWeekMap.entrySet())
        {
            java.util.List<CourseScheduleTime.DayOfWeek> weekList = courseTimeWeekEntry.getValue();
            java.util.List<CourseScheduleTime> timeList = reversedWeekTimeMap.get(weekList);
            if(timeList == null)
            {
                timeList = new ArrayList<>();
                reversedWeekTimeMap.put(weekList, timeList);
            }
            timeList.add(courseTimeWeekEntry.getKey());
        }

        HashMap<java.util.List<CourseScheduleTime.DayOfWeek>, java.util.List<AxStringResource>> weekMap = new HashMap<>();
        for (Map.Entry<java.util.List<CourseScheduleTime.DayOfWeek>, java.util.List<CourseScheduleTime>> entry : reversedWeekTimeMap.entrySet())
        {
            // Each key list is sorted by natural order and then reversed, so it is in descending
            // natural order when converted to resources for the line.
            weekMap.put(entry.getKey(), List.fromIterator(entry.getValue().iterator()).sort(Ord.<CourseScheduleTime>comparableOrd()).reverse().map(
                    new FromCourseScheduleTimeToScheduleTimeString(this, context)).toJavaList());
        }

        // Keyed by the day rule so the lines come out in AxStringResource order; a rule equal to
        // one already stored replaces that earlier entry's times.
        TreeMap<AxStringResource, java.util.List<AxStringResource>> dateSet = new TreeMap<>();

        Set<Map.Entry<java.util.List<CourseScheduleTime.DayOfWeek>, java.util.List<AxStringResource>>> weeks = weekMap.entrySet();
        for (Map.Entry<java.util.List<CourseScheduleTime.DayOfWeek>, java.util.List<AxStringResource>> entry : weeks)
        {
            AxStringResource dateRule = null;

            java.util.List<CourseScheduleTime.DayOfWeek> weeksList = entry.getKey();
            if (!CollectionUtil.isEmpty(weeksList))
            {
                // Duplicate days are removed here, so a list like Monday, Monday takes the
                // single-day branch.
                List<CourseScheduleTime.DayOfWeek> nubDayOfWeek = List.fromIterator(weeksList.iterator()).nub();

                // Orders the days by their weekday value
                Ord<CourseScheduleTime.DayOfWeek> weekOrd = Ord.ord(new WeekdayOrderingFactory());

                if(nubDayOfWeek.isSingle())
                {
                    // If we only have one day, return just that day.
                    CourseScheduleTime.DayOfWeek firstWeek = nubDayOfWeek.last();
                    AxStringResource firstDayOfWeek = AxDateUtil.getWeekDay(firstWeek, 1, context);
                    dateRule = firstDayOfWeek;
                }
                else if (isNotConsecutive(weeksList) || nubDayOfWeek.length() < 3)
                {
                    // Reached for exactly two days, adjacent or not, or for three or more with a
                    // gap; the days are sorted by weekday value, named, and folded pairwise into
                    // one resource, e.g. values 1, 2 and 4 are listed, not shown as a range.
                    dateRule = (AxStringResource) nubDayOfWeek.sort(weekOrd).map(new WeekDayResourceMapper(context)).foldLeft1(new StringResourceMapper(context, 3));
                }
                else
                {
                    // Three or more distinct days with no gap, so only the smallest and largest by
                    // weekday value are named, formatted once for display and once for
                    // accessibility text.
                    CourseScheduleTime.DayOfWeek lastWeek = nubDayOfWeek.maximum(weekOrd);
                    CourseScheduleTime.DayOfWeek firstWeek = nubDayOfWeek.minimum(weekOrd);

                    // If we have three or more consecutive weekdays, return the weekday range.
                    AxStringResource firstDayOfWeek = AxDateUtil.getWeekDay(firstWeek, 1, context);
                    AxStringResource lastDayOfWeek = AxDateUtil.getWeekDay(lastWeek, 1, context);

                    dateRule = AxStringResource.createAxResource(context.getString(R.string.bbfoundation_course_schedule_util_weekday_consecutive, firstDayOfWeek.getDisplayString(), lastDayOfWeek.getDisplayString()),
                                                                 context.getString(R.string.bbfoundation_course_schedule_util_weekday_consecutive_ax, firstDayOfWeek.getAxString(), lastDayOfWeek.getAxString()));
                }
            }

            dateSet.put(dateRule, entry.getValue());
        }

        ArrayList<AxStringResource> weekList = new ArrayList<>();
        Set<Map.Entry<AxStringResource, java.util.List<AxStringResource>>> weekDaysTimes = dateSet.entrySet();
        for (Map.Entry<AxStringResource, java.util.List<AxStringResource>> entry : weekDaysTimes)
        {
            // The times are filtered with the shown function and folded pairwise into one
            // resource; foldLeft1 relies on at least one time passing the filter.
            AxStringResource timesRes = (AxStringResource) List.fromIterator(entry.getValue().iterator()).filter(
                    new DueEventFunctions(27)).foldLeft1(
                    new StringResourceMapper(context, 2));
            // Joins the day rule and the times into one line, built separately from the display
            // strings and from the accessibility strings.
            weekList.add(AxStringResource.createAxResource(context.getResources().getString(R.string.bbfoundation_course_schedule_util_weekday_time,
                                                                                            entry.getKey().getDisplayString(),
                                                                                            timesRes.getDisplayString()),
                                                           context.getResources().getString(R.string.bbfoundation_course_schedule_util_weekday_time_ax,
                                                                                            entry.getKey().getAxString(),
                                                                                            timesRes.getAxString())));
        }

        if (!CollectionUtil.isEmpty(weekList))
        {
            result = weekList;
        }

        return result;
    }

    // True when the sorted distinct weekday values have a gap between them.
    private static boolean isNotConsecutive(java.util.List<CourseScheduleTime.DayOfWeek> weeksList)
    {
        // A null or empty list, or one with a single distinct value, counts as consecutive.
        if (CollectionUtil.isEmpty(weeksList))
        {
            return false;
        }
        // Null days are dropped before mapping so getWeekdayValue only sees real days; the values
        // are then deduplicated and sorted ascending.
        java.util.List<Integer> weekdayValues = List.fromIterator(weeksList.iterator()).filter(new NonNullWeekDayFilter())
                .map(new WeekdayValueMapper()).nub(Equal.intEqual).sort(Ord.intOrd).toJavaList();
        if (!CollectionUtil.isEmpty(weekdayValues) && weekdayValues.size() != 1)
        {
            // Expects each sorted value to be one more than the previous; e.g. 2, 3, 5 matches at
            // 3 but at 5 expects 4, so it returns true. The last and first values are never
            // treated as adjacent.
            int expected = weekdayValues.get(0);
            for (int i = 1; i < weekdayValues.size(); i++)
            {
                expected++;
                if (expected != weekdayValues.get(i).intValue())
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString()
    {
        return "CourseScheduleTimeWeekGroup{ " + super.toString() + " }";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the Parcel constructor: interval first, then the typed entry
        // list.
        dest.writeInt(interval);
        dest.writeTypedList(courseScheduleTimes);
    }

    public CourseScheduleTimeWeekGroup(Parcel in)
    {
        // Reads back in the order writeToParcel wrote; the entry list is rebuilt through
        // CourseScheduleTime.CREATOR.
        interval = in.readInt();
        courseScheduleTimes = in.createTypedArrayList(CourseScheduleTime.CREATOR);
    }

    public static final Creator<CourseScheduleTimeWeekGroup> CREATOR = new ParcelCreatorByType(25);

    @Override
    public int compareTo(@NonNull CourseScheduleTimeGroup o)
    {
        // Week groups compare only by interval, e.g. 2 weeks sorts before 3 weeks, and equal
        // intervals give 0 whatever the entries; other group kinds use the superclass ordering.
        if (!(o instanceof CourseScheduleTimeWeekGroup))
        {
            return super.compareTo(o);
        }
        return interval - o.interval;
    }
}
