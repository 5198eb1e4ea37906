/*
 * Names the course_grades protocol; parameter() returns the Params object created alongside it,
 * holding the course_id and title keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class CourseGrades implements Protocol<CourseGrades.Params>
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
        return "course_grades";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String TITLE = "title";
    }
}
