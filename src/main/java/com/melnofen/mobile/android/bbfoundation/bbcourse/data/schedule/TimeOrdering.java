/*
 * Holds the first of two CourseScheduleTime entries and compares it with the second, in the
 * curried form that fj's Ord.ord takes.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import fj.F;
import fj.Ordering;

public final class TimeOrdering implements F
{
    public final CourseScheduleTime scheduleTime;

    public TimeOrdering(final CourseScheduleTime pS)
    {
        scheduleTime = pS;
    }

    @Override
    public final Object f(final Object o)
    {
        CourseScheduleTime courseScheduleTime = (CourseScheduleTime)o;
        int i = CourseScheduleTime.toCalendarDayValue(scheduleTime.getDayOfWeek()) - CourseScheduleTime.toCalendarDayValue(courseScheduleTime.getDayOfWeek());

        // The calendar day value decides first, e.g. 3 against 5 gives -2 and so LT; only on the
        // same day do the entries' natural order decide.
        return Ordering.fromInt((i == 0) ? scheduleTime.compareTo(courseScheduleTime) : i);
    }
}
