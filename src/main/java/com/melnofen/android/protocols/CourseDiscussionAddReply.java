/*
 * Names the course_discussion_add_reply protocol; parameter() returns the Params object made when
 * the protocol object is built, so every call sees the same key fields.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class CourseDiscussionAddReply implements Protocol<CourseDiscussionAddReply.Params>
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
        return "course_discussion_add_reply";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String THREAD_ID = "thread_id";
        public final String THREAD_CONTENT_ID = "thread_content_id";
        /**
         * Sets these keys apart from the edit-reply keys, which carry edit_post_id here instead.
         */
        public final String TARGET_POST_ID = "target_post_id";
        public final String ALLOWS_ANONYMOUS = "allows_anonymous";
        public final String IS_GRADED_GROUP = "is_graded_group";
    }
}
