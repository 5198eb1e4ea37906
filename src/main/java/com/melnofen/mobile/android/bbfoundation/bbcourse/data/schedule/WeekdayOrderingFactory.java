/*
 * Outer function given to Ord.ord when sorting days by weekday value; it binds the first day into
 * a WeekdayOrdering.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import fj.F;

public final class WeekdayOrderingFactory implements F
{
    @Override
    public final Object f(final Object dayOfWeek)
    {
        return new WeekdayOrdering((CourseScheduleTime.DayOfWeek) dayOfWeek);
    }
}
