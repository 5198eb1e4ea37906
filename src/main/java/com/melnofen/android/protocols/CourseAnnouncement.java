/*
 * Names the course_announcements protocol, plural unlike the class name; parameter() returns the
 * Params object whose one key is course_id.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class CourseAnnouncement implements Protocol<CourseAnnouncement.Params>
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
        return "course_announcements";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
    }
}
