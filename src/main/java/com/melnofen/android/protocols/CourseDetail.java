/*
 * Names the course_detail protocol; parameter() returns the per-instance Params object, which
 * lists two keys, course_id and catalog_id.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class CourseDetail implements Protocol<CourseDetail.Params>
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
        return "course_detail";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String CATALOG_ID = "catalog_id";
    }
}
