/*
 * Inner half of a curried weekday comparison, bound to one day by WeekdayOrderingFactory for use
 * with Ord.ord.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import fj.F;
import fj.Ordering;

public final class WeekdayOrdering implements F
{
    public final CourseScheduleTime.DayOfWeek week;

    public WeekdayOrdering(final CourseScheduleTime.DayOfWeek pDayOfWeek)
    {
        week = pDayOfWeek;
    }

    @Override
    public final Object f(final Object o)
    {
        final CourseScheduleTime.DayOfWeek dayOfWeek = (CourseScheduleTime.DayOfWeek)o;
        // The sign of the weekday value difference decides, e.g. 1 against 4 gives -3 and so LT;
        // equal values compare as EQ.
        return Ordering.fromInt(CourseScheduleTime.getWeekdayValue(week) - CourseScheduleTime.getWeekdayValue(dayOfWeek));
    }
}
