/*
 * Maps a day to its weekday value so that the consecutiveness check can use plain integer
 * arithmetic.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import fj.F;

public final class WeekdayValueMapper implements F
{
    @Override
    public final Object f(final Object dayOfWeek)
    {
        return CourseScheduleTime.getWeekdayValue((CourseScheduleTime.DayOfWeek)dayOfWeek);
    }
}
