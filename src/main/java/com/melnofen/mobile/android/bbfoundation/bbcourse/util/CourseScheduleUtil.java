/*
 * Turns course schedules into lists of AxStringResource entries, each pairing display text with
 * accessibility text. getScheduleStringResources flattens one schedule into its location string
 * followed by every string its time groups produce. generateCourseScheduleTimeText either joins
 * those lists for all schedules, or in summarize mode collapses them to a short "multiple
 * locations" or "location plus multiple times" form, falling back to the full list for a single
 * schedule with one time group. getStartToEndTimeResource formats one start–end range, with a
 * weekday in front when one is set. The only shared state is the log tag.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxDateUtil;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeGroup;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import fj.F;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Contract;

import unnamed.HashedValue;
import unnamed.FolderFunction;

public class CourseScheduleUtil {
    /**
     * Tag passed to every Logr.error call in this class.
     */
    private static final String TAG = "com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil";

    /**
     * Wraps the context and both resource ids in a FolderFunction and returns it as a curried
     * function that combines two AxStringResource values into one.
     */
    @NonNull
    public static F<AxStringResource, F<AxStringResource, AxStringResource>> getStringResourceFolderFunction(Context context, @StringRes final int prefixResourceId, @StringRes final int contentResourceId) {
        return new FolderFunction(context, prefixResourceId, contentResourceId);
    }

    /**
     * Overload that takes a single resource id and returns a HashedValue built from it, typed as
     * the same curried function.
     */
    public static F<AxStringResource, F<AxStringResource, AxStringResource> > getStringResourceFolderFunction(Context context, @StringRes final int multipleStringResourceId) {
        return new HashedValue(context, multipleStringResourceId);
    }

    /**
     * Returns null for a null schedule, for an empty list of time groups, for a null location, for
     * an empty location address, or when the location's toString is empty. Otherwise the location
     * string is always the first entry, followed by each group's strings in list order. A group
     * that yields an empty list is logged and skipped, so the result can hold only the location.
     */
    public static ArrayList<AxStringResource> getScheduleStringResources(Context context, CourseSchedule courseSchedule) {
        if(courseSchedule == null) {
            return null;
        }
        List<CourseScheduleTimeGroup> courseScheduleTimesGroup = courseSchedule.courseScheduleTimes();
        if(CollectionUtil.isEmpty(courseScheduleTimesGroup) || courseSchedule.location() == null || CollectionUtil.isEmpty(courseSchedule.location().address()) || StringUtil.isEmpty(courseSchedule.location().toString())) {
            return null;
        }

        ArrayList<AxStringResource> listResult = new ArrayList<>();
        listResult.add(AxStringResource.createAxResource(courseSchedule.location().toString()));
        for (CourseScheduleTimeGroup courseScheduleTimeGroup : courseScheduleTimesGroup) {
            List<AxStringResource> courseScheduleTimeResourceList = courseScheduleTimeGroup.getStringResources(context);
            if(CollectionUtil.isNotEmpty(courseScheduleTimeResourceList)) {
                listResult.addAll(courseScheduleTimeResourceList);
            } else {
                Logr.error(TAG, "The courseScheduleTimeGroup should not convert to empty list!" + courseSchedule.toString());
            }
        }

        return listResult;
    }

    /**
     * Returns null when the context is null or the schedule list is empty; the summarize branch
     * can also return null.
     */
    public static List<AxStringResource> generateCourseScheduleTimeText(Context context, List<CourseSchedule> courseSchedules, boolean summarize) {
        if(context == null || CollectionUtil.isEmpty(courseSchedules)) {
            return null;
        }
        if(summarize) {
            List<AxStringResource> resultList = null;
            if(!CollectionUtil.isEmpty(courseSchedules)) {
                // Two or more schedules give a single "multiple locations" entry, whatever their
                // contents.
                if(courseSchedules.size() >= 2) {
                    resultList = new ArrayList<>();
                    resultList.add(AxStringResource.createAxResource(context.getString(R.string.bbfoundation_course_schedule_util_multiple_locations)));
                } else {
                    CourseSchedule courseSchedule = courseSchedules.get(0);
                    // The emptiness check comes first, so get(0) is only reached when at least one
                    // group exists. For example, one schedule with three time groups gives
                    // [location, "multiple times"].
                    if(!CollectionUtil.isEmpty(courseSchedule.courseScheduleTimes()) && courseSchedule.location() != null
                            && (courseSchedule.courseScheduleTimes().size() >= 2 || courseSchedule.courseScheduleTimes().get(0).isMultipleTimes(context))) {
                        resultList = new ArrayList<>();
                        resultList.add(AxStringResource.createAxResource(courseSchedules.get(0).location().toString()));
                        resultList.add(AxStringResource.createAxResource(context.getString(R.string.bbfoundation_course_schedule_util_multiple_times)));
                    }
                }
            }
            // The list is still empty only for a single schedule that is not a multiple-times
            // case. Exactly one group gives the full list from getScheduleStringResources, which
            // may itself be null. Any other group count is logged and returns resultList, which is
            // null here.
            if(CollectionUtil.isEmpty(resultList)) {
                List<CourseScheduleTimeGroup> courseScheduleTimeGroups = courseSchedules.get(0).courseScheduleTimes();
                if(CollectionUtil.isNotEmpty(courseScheduleTimeGroups) && courseScheduleTimeGroups.size() == 1) {
                    return getScheduleStringResources(context, courseSchedules.get(0));
                } else {
                    Logr.error(TAG, "Should not be here, The courseScheduleTimeGroups's size is " + CollectionUtil.size(courseScheduleTimeGroups));
                    return resultList;
                }
            }
            return resultList;
        } else {
            // Non-summary mode joins every schedule's strings in order. Schedules that yield null
            // or an empty list are logged and left out, so this branch returns an empty list
            // rather than null when nothing converts.
            ArrayList<AxStringResource> result = new ArrayList<>();
            for (CourseSchedule courseSchedule: courseSchedules) {
                List<AxStringResource> scheduleStringList = getScheduleStringResources(context, courseSchedule);
                if(CollectionUtil.isEmpty(scheduleStringList)) {
                    Logr.error(TAG, "The course schedule cant not convert to list of string resource : CourseSchedule : " + courseSchedule.toString());
                } else {
                    result.addAll(scheduleStringList);
                }
            }
            return result;
        }
    }

    /**
     * Returns null when the time is null or when either its start or its end is null. The start
     * and end values are passed to new Date, so they are read as epoch milliseconds before being
     * formatted as short times.
     */
    @Contract("_,null -> null")
    public static AxStringResource  getStartToEndTimeResource(final Context context, @Nullable CourseScheduleTime courseScheduleTime) {
        if(courseScheduleTime == null || courseScheduleTime.getStartTimeOfDay() == null || courseScheduleTime.getEndTimeOfDay() == null)
        {
            return null;
        }
        // The visible text fills the time format resource with the formatted start and end times.
        String startEndTimeDisplay =
                String.format(
                        context.getResources().getString(R.string.bbfoundation_course_schedule_util_time),
                        DateFormatUtil.shortTimeStringFromDate(new Date(courseScheduleTime.getStartTimeOfDay())),
                        DateFormatUtil.shortTimeStringFromDate(new Date(courseScheduleTime.getEndTimeOfDay())));

        // The accessibility text uses a separate resource with the same two formatted times.
        String startEndTimeAxDisplay = String.format(
                context.getResources().getString(R.string.bbfoundation_course_schedule_util_time_ax),
                DateFormatUtil.shortTimeStringFromDate(new Date(courseScheduleTime.getStartTimeOfDay())),
                DateFormatUtil.shortTimeStringFromDate(new Date(courseScheduleTime.getEndTimeOfDay())));

        AxStringResource startEndTimeResource = AxStringResource.createAxResource(startEndTimeDisplay, startEndTimeAxDisplay);
        // Without a weekday, the result is just the time range.
        if(courseScheduleTime.getDayOfWeek() == null)
        {
            return startEndTimeResource;
        }

        final AxStringResource dayOfTheWeekResource = AxDateUtil.getWeekDay(courseScheduleTime.getDayOfWeek(), Calendar.SUNDAY, context);
        // Puts the weekday's display string and the range's display string into the weekday_time
        // resource.
        String dateTimeDisplay = context.getString(R.string.bbfoundation_course_schedule_util_weekday_time, dayOfTheWeekResource.getDisplayString(), startEndTimeResource.getDisplayString());
        String dateTimeAxDisplay = context.getString(R.string.bbfoundation_course_schedule_util_weekday_time, dayOfTheWeekResource.getDisplayString(), startEndTimeResource.getDisplayString());
        return AxStringResource.createAxResource(dateTimeDisplay, dateTimeAxDisplay);
    }
}
