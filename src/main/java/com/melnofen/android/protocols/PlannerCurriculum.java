/*
 * Names the planner_curriculum protocol; parameter() returns the Params object made with the
 * instance, listing plan name and id and program id, name and program_cip_code. The class is open
 * to subclassing, but both methods are final, so subclasses keep this name and Params.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public class PlannerCurriculum implements Protocol<PlannerCurriculum.Params>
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
        return "planner_curriculum";
    }

    public final class Params implements Parameter
    {
        public final String PLAN_NAME = "plan_name";
        public final String PLAN_ID = "plan_id";
        public final String PROGRAM_ID = "program_id";
        public final String PROGRAM_NAME = "program_name";
        public final String PROGRAM_CIP_CODE = "program_cip_code";
    }
}
