/*
 * Names the assessment_grading protocol and exposes its parameter keys: one Params instance,
 * created with the object and returned on every parameter() call, holds the five key strings as
 * constant fields.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public class AssessmentGrading implements Protocol<AssessmentGrading.Params>
{
    public final Params params = new Params();

    @Override
    public Params parameter()
    {
        return params;
    }

    @Override
    public final String name()
    {
        return "assessment_grading";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String CONTENT_ID = "content_id";
        public final String SUBMISSION_IDS = "submission_ids";
        public final String TITLE = "title";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
