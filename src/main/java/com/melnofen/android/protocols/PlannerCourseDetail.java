/*
 * Names the planner_course_detail protocol; parameter() returns the per-instance Params object
 * with the course_id and course_name keys, with no catalog_id as course_detail has.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerCourseDetail implements Protocol<PlannerCourseDetail.Params>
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
        return "planner_course_detail";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String COURSE_NAME = "course_name";
    }
}
