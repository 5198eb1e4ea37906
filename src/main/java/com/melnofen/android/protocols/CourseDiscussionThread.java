/*
 * Names "course_discussion_thread" and returns a Params object whose keys locate a thread by
 * course, group, parent folder, thread and thread content IDs. It adds a post ID, a title, and
 * flags for graded thread or group, data reload and organization.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class CourseDiscussionThread implements ProtocolBase
{
    @Override
    public String name()
    {
        return "course_discussion_thread";
    }

    public final Params params = new Params();

    @Override
    public Params parameter()
    {
        return params;
    }

    /**
     * The group, folder and reload keys use the same strings as CourseDiscussionGroup.
     */
    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String PARENT_FOLDER_ID = "parent_folder_id";
        public final String THREAD_ID = "thread_id";
        public final String THREAD_CONTENT_ID = "thread_content_id";
        public final String IS_GRADED_THREAD = "is_graded_thread";
        public final String IS_GRADED_GROUP = "is_graded_group";
        public final String POST_ID = "post_id";
        public final String TITLE = "title";
        public final String NEEDS_RELOAD_DATA = "needs_reload_data";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
