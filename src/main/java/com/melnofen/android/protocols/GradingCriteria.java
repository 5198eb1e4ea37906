/*
 * Names the grading_criteria protocol; parameter() returns the Params instance built with it,
 * whose sole key is grading_criteria_id.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class GradingCriteria implements Protocol<GradingCriteria.Params>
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
        return "grading_criteria";
    }

    public final class Params implements Parameter
    {
        public final String GRADING_CRITERIA_ID = "grading_criteria_id";
    }
}
