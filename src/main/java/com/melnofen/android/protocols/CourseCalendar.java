/*
 * Names the course_calendar protocol; its Params, created once per protocol object and returned by
 * parameter(), carries just the course_id key.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class CourseCalendar implements Protocol<CourseCalendar.Params>
{
    public final Params params = new Params();

    @Override
    public final Params parameter()
    {
        return params;
    }

    @Override
    public final String name()
    {
        return "course_calendar";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
    }
}
