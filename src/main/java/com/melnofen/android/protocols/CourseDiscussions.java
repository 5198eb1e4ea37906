/*
 * Names "course_discussions" and gives keys for course ID, a reload flag and an organization flag
 * through one Params instance.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class CourseDiscussions implements ProtocolBase
{
    @Override
    public String name()
    {
        return "course_discussions";
    }

    public final Params params = new Params();

    @Override
    public Params parameter()
    {
        return params;
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        /**
         * Same string as in the group and thread protocols.
         */
        public final String NEEDS_RELOAD_DATA = "needs_reload_data";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
