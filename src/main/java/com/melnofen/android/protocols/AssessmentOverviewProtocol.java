/*
 * Names "assessment_overview" and exposes its key strings through one Params instance created with
 * the object.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class AssessmentOverviewProtocol implements ProtocolBase
{
    public final Params params = new Params();

    @Override
    public String name()
    {
        return "assessment_overview";
    }

    @Override
    public Params parameter()
    {
        return params;
    }

    public final class Params implements Parameter
    {
        /**
         * Each key value is its constant name in lowercase.
         */
        public final String COURSE_ID = "course_id";
        public final String TITLE = "title";
        public final String COLUMN_ID = "column_id";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
