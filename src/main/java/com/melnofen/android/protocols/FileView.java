/*
 * Names "file_view" and lists keys for showing a file: its name, extension, view URL and content
 * type, plus course, content, title and organization.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class FileView implements ProtocolBase
{
    @Override
    public String name()
    {
        return "file_view";
    }

    public final Params params = new Params();

    @Override
    public Params parameter()
    {
        return params;
    }

    /**
     * Each field holds a key string, not a value.
     */
    public final class Params implements Parameter
    {
        public final String FILE_NAME = "file_name";
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String VIEW_URL = "view_url";
        public final String CONTENT_TYPE = "content_type";
        public final String FILE_EXTENSION = "file_extension";
        public final String TITLE = "title";
        public final String IS_ORGANIZATION = "is_organization";
    }

}
