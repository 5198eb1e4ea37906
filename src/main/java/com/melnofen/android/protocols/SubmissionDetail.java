/*
 * Names the submission_detail protocol; parameter() returns the one Params object built with the
 * instance, which lists twelve string keys, among them the course, course work and submission
 * identifiers. force_complete and skip_force_complete are separate keys, each with its own string.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class SubmissionDetail implements Protocol<SubmissionDetail.Params>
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
        return "submission_detail";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String COURSE_WORK_ID = "course_work_id";
        /**
         * The field name is lowercase, unlike its neighbours, but its key string has the same
         * snake_case form as the rest.
         */
        public final String outline_type = "outline_type";
        public final String MODE = "mode";
        public final String REQUIRE_PASSWORD = "require_password";
        public final String FORCE_COMPLETE = "force_complete";
        public final String AUTO_SUBMIT = "auto_submit";
        public final String SUBMISSION_NUMBER = "submission_number";
        public final String SUBMISSION_ID = "submission_id";
        public final String COURSE_WORK_NAME = "course_work_name";
        public final String SKIP_FORCE_COMPLETE = "skip_force_complete";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
