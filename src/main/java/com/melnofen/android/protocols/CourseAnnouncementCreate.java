/*
 * Names the course_announcement_create protocol; parameter() returns the same Params object on
 * each call, and its only key is course_id.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class CourseAnnouncementCreate implements Protocol<CourseAnnouncementCreate.Params>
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
        return "course_announcement_create";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
    }
}
