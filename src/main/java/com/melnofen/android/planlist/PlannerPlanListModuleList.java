package com.melnofen.android.planlist;

/**
 * Component names and parameters used by the plan list module
 */
public class PlannerPlanListModuleList {
    // component names
    public static final String COMPONENT_NAME_PLANNER_BASE = "planner_base";
    /**
     * The curriculum component receives the five PARAMETER_ keys below.
     */
    public static final String COMPONENT_NAME_CURRICULUM = "planner_curriculum";

    // parameters
    public static final String PARAMETER_PROGRAM_ID = "program_id";
    /**
     * The program title is passed on under program_name, while this component receives it as
     * program_title.
     */
    public static final String PARAMETER_PROGRAM_NAME = "program_name";
    public static final String PARAMETER_PROGRAM_CIP_CODE = "program_cip_code";

    public static final String PARAMETER_PLAN_ID = "plan_id";
    public static final String PARAMETER_PLAN_NAME = "plan_name";
}
