/*
 * Names the course_discussion_start_thread protocol; parameter() returns its single Params object.
 * Its keys hold no thread or post id, only course, group and parent folder ids plus the
 * allows_anonymous and is_graded_group keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class CourseDiscussionStartThread implements Protocol<CourseDiscussionStartThread.Params>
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
        return "course_discussion_start_thread";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String PARENT_FOLDER_ID = "parent_folder_id";
        public final String ALLOWS_ANONYMOUS = "allows_anonymous";
        public final String IS_GRADED_GROUP = "is_graded_group";
    }
}
