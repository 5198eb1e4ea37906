/*
 * Names "course_discussion_group" and offers keys for course, group, parent folder, title, and
 * flags for graded groups and data reload.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class CourseDiscussionGroup implements ProtocolBase
{
    @Override
    public String name()
    {
        return "course_discussion_group";
    }

    public final Params params = new Params();

    @Override
    public Params parameter()
    {
        return params;
    }

    /**
     * Every other Params in these files has an is_organization key; this one does not.
     */
    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String PARENT_FOLDER_ID = "parent_folder_id";
        public final String TITLE = "title";
        public final String IS_GRADED_GROUP = "is_graded_group";
        public final String NEEDS_RELOAD_DATA = "needs_reload_data";
    }
}
