/*
 * Maps a day to its weekday resource with AxDateUtil, passing the same argument 1 as the
 * single-day and range branches, so listed day names match those forms.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.ax.AxDateUtil;

import fj.F;

public final class WeekDayResourceMapper implements F
{
    public final Context context;

    public WeekDayResourceMapper(final Context pContext)
    {
        context = pContext;
    }

    @Override
    public final Object f(final Object dayOfWeek)
    {
        return AxDateUtil.getWeekDay((CourseScheduleTime.DayOfWeek)dayOfWeek, 1, context);
    }
}
