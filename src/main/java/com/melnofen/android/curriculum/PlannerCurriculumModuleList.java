/*
 * Component names and argument keys the curriculum screen uses to open the planner home, course
 * detail and elective list screens. PARAMETER_COURSE_ID also carries an elective id.
 */
package com.melnofen.android.curriculum;

public class PlannerCurriculumModuleList {
    public static final String COMPONENT_NAME_PLANNER_BASE = "planner_base";
    public static final String COMPONENT_NAME_PLANNER_COURSE_DETAIL = "planner_course_detail";
    public static final String COMPONENT_NAME_PLANNER_ELECTIVE_LIST = "planner_elective_list";

    public static final String PARAMETER_COURSE_ID = "course_id";
    public static final String PARAMETER_COURSE_NAME = "course_name";
    /**
     * The plan and program keys use the same strings as PlannerCurriculumComponent's required
     * keys, so the elective list receives the argument names this screen reads.
     */
    public static final String PARAMETER_PLAN_ID = "plan_id";
    public static final String PARAMETER_PLAN_NAME = "plan_name";
    public static final String PARAMETER_PROGRAM_ID = "program_id";
    public static final String PARAMETER_PROGRAM_NAME = "program_name";
    public static final String PARAMETER_PROGRAM_CIP_CODE = "program_cip_code";
    public static final String PARAMETER_TITLE = "title";
}
