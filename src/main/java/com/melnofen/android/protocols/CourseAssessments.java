/*
 * Returns the name "course_assessments" and a Params object with keys for course ID, title and
 * organization.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public class CourseAssessments implements ProtocolBase
{
    @Override
    public String name()
    {
        return "course_assessments";
    }

    /**
     * The same instance for every parameter() call.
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
        public final String TITLE = "title";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
