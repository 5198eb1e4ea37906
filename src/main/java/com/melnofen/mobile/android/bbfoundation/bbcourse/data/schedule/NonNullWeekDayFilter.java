/*
 * Predicate that keeps only non-null days, applied before weekday values are read in the
 * consecutiveness check.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import fj.F;

public final class NonNullWeekDayFilter implements F
{
    @Override
    public final Object f(final Object dayOfWeek)
    {
        return (CourseScheduleTime.DayOfWeek) dayOfWeek != null;
    }
}
