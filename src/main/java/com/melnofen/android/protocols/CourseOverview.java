/*
 * Names "course_overview" and returns a Params object with keys for course ID, course name and
 * organization.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class CourseOverview implements ProtocolBase
{
    @Override
    public String name()
    {
        return "course_overview";
    }

    /**
     * Built once, so all callers share it.
     */
    public final Params params = new Params();

    @Override
    public Params parameter()
    {
        return params;
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String COURSE_NAME = "course_name";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
