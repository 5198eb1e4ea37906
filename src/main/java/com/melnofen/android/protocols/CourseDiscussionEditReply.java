/*
 * Names the course_discussion_edit_reply protocol; parameter() returns its one Params object,
 * whose seven keys match the add-reply set except for edit_post_id.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class CourseDiscussionEditReply implements Protocol<CourseDiscussionEditReply.Params>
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
        return "course_discussion_edit_reply";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String THREAD_ID = "thread_id";
        public final String THREAD_CONTENT_ID = "thread_content_id";
        /**
         * Takes the place of target_post_id from the add-reply keys; the other six key strings are
         * identical.
         */
        public final String EDIT_POST_ID = "edit_post_id";
        public final String ALLOWS_ANONYMOUS = "allows_anonymous";
        public final String IS_GRADED_GROUP = "is_graded_group";
    }
}
