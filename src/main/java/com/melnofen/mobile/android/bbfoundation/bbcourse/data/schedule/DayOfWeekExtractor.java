/*
 * Reads the day of week from a CourseScheduleTime; DayOfWeekListMapper applies it to each entry of
 * a group.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import fj.F;

public final class DayOfWeekExtractor implements F
{
    public DayOfWeekExtractor()
    {
    }

    @Override
    public final Object f(final Object time)
    {
        return ((CourseScheduleTime) time).getDayOfWeek();
    }
}
