/*
 * Names the planner_elective_list protocol; parameter() returns the Params object made with it.
 * Its keys are exactly the planner_curriculum keys plus course_id and title, with identical
 * strings for the shared five.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerElectiveList implements Protocol<PlannerElectiveList.Params>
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
        return "planner_elective_list";
    }

    public final class Params implements Parameter
    {
        public final String COURSE_ID = "course_id";
        public final String PLAN_ID = "plan_id";
        public final String TITLE = "title";
        public final String PLAN_NAME = "plan_name";
        public final String PROGRAM_ID = "program_id";
        public final String PROGRAM_NAME = "program_name";
        public final String PROGRAM_CIP_CODE = "program_cip_code";
    }
}
