/*
 * Converts an fj List of CourseScheduleTime entries into a Java list of their days, keeping the
 * entries' order.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import fj.F;
import fj.data.List;

public final class DayOfWeekListMapper implements F
{
    @Override
    public final Object f(final Object times)
    {
        return ((List) times).map(new DayOfWeekExtractor()).toJavaList();
    }
}
