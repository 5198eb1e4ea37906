/*
 * Identifies as "content_load_detail" and returns one Params object of key strings for course,
 * content, content type, organization and a clear-stack flag.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class ContentLoadDetail implements ProtocolBase
{
    @Override
    public Params parameter()
    {
        return params;
    }

    /**
     * Created once per protocol object; each parameter() call returns this same instance.
     */
    public final Params params = new Params();

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";

        public final String CONTENT_ID = "content_id";

        public final String CONTENT_TYPE = "content_type";

        public final String IS_ORGANIZATION = "is_organization";

        public final String IS_CLEAR_STACK = "is_clear_stack";
    }

    public String name()
    {
        return "content_load_detail";
    }
}
