/*
 * Names the course_discussion_edit_thread protocol; parameter() returns the Params object built
 * with this instance, whose keys are the edit-reply set plus parent_folder_id.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public class CourseDiscussionEditThread implements Protocol<CourseDiscussionEditThread.Params>
{
    /**
     * Not final, so code with access can assign another Params, and parameter() then returns
     * whichever object is assigned.
     */
    public Params params = new Params();

    @Override
    public Params parameter()
    {
        return params;
    }

    @Override
    public String name()
    {
        return "course_discussion_edit_thread";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String PARENT_FOLDER_ID = "parent_folder_id";
        public final String THREAD_ID = "thread_id";
        public final String THREAD_CONTENT_ID = "thread_content_id";
        public final String EDIT_POST_ID = "edit_post_id";
        public final String ALLOWS_ANONYMOUS = "allows_anonymous";
        public final String IS_GRADED_GROUP = "is_graded_group";
    }
}
