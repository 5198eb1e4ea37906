/*
 * Supplies the name "assessment_detail" and a Params object of key strings: course and coursework
 * IDs, name, operation mode, and flags for uploading, open attempts, organization and view-only.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class AssessmentDetail implements ProtocolBase
{
    public final Params params = new Params();

    @Override
    public String name()
    {
        return "assessment_detail";
    }

    @Override
    public Params parameter()
    {
        return params;
    }

    /**
     * An inner class with instance fields, so keys are read through an instance such as params or
     * parameter().
     */
    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String COURSEWORK_ID = "coursework_id";
        public final String COURSE_WORK_NAME = "course_work_name";
        public final String OPERATION_MODE = "operation_mode";
        public final String IS_UPLOADING = "is_uploading";
        public final String OPEN_ATTEMPTS = "open_attempts";
        public final String IS_ORGANIZATION = "is_organization";
        public final String ONLY_VIEW_DETAIL = "only_view_detail";
    }
}
