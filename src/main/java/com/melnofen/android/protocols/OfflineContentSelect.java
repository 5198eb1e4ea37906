/*
 * Supplies a name and a Params object with keys for course, content, title, content type,
 * organization and whether detail must be loaded.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class OfflineContentSelect implements ProtocolBase
{
    public final Params params = new Params();

    @Override
    public String name()
    {
        return "content_load_detail";
    }

    @Override
    public Params parameter()
    {
        return params;
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";

        public final String CONTENT_ID = "content_id";

        public final String TITLE = "title";

        public final String CONTENT_TYPE = "content_type";

        public final String IS_ORGANIZATION = "is_organization";

        /**
         * Same key string as CourseContent's NEED_LOAD_DETAIL.
         */
        public final String NEED_LOAD_DETAIL = "need_load_detail";
    }
}
