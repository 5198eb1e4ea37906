/*
 * Pairs the name "content_attachment_viewer" with a Params object of keys for course, content,
 * title and organization.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public class ContentAttachementViewer implements ProtocolBase
{
    public String name()
    {
        return "content_attachment_viewer";
    }

    @Override
    public Params parameter()
    {
        return params;
    }

    /**
     * Initialized with the object, so parameter() never returns null here.
     */
    public final Params params = new Params();

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String TITLE = "title";
        public final String IS_ORGANIZATION = "is_organization";
    }

}
