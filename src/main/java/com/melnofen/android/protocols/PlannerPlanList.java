/*
 * Names the planner_plan_list protocol; parameter() returns the Params object made with it. Its
 * program keys use program_title, where the curriculum and elective keys use program_name.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerPlanList implements Protocol<PlannerPlanList.Params>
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
        return "planner_plan_list";
    }

    public final class Params implements Parameter
    {
        public final String PROGRAM_ID = "program_id";
        public final String PROGRAM_TITLE = "program_title";
        public final String PROGRAM_CIP_CODE = "program_cip_code";
    }
}
