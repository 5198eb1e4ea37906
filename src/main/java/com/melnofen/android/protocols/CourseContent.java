/*
 * Names "course_content" and supplies keys for course, content ID and type, title, organization
 * and file extension. It also has flags for loading detail, low memory and refresh.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class CourseContent implements ProtocolBase
{
    @Override
    public String name()
    {
        return "course_content";
    }

    public final Params params = new Params();

    @Override
    public Params parameter()
    {
        return params;
    }

    /**
     * Fields are instance members of an inner class, so they are reached through params, not
     * statically.
     */
    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String TITLE = "title";
        public final String CONTENT_TYPE = "content_type";
        public final String IS_ORGANIZATION = "is_organization";
        public final String NEED_LOAD_DETAIL = "need_load_detail";
        public final String EXTENSION = "extension";
        public final String NOT_ENOUGH_MEMORY = "not_enough_memory";
        public final String NEED_REFRESH = "need_refresh";
    }

}
