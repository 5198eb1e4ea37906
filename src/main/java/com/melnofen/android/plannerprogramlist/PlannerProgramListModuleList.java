/*
 * Component names and parameter keys for screens reached from the program list; the fragment uses
 * them to open the planner base and discovery screens.
 */
package com.melnofen.android.plannerprogramlist;

public class PlannerProgramListModuleList {
    public static final String COMPONENT_NAME_PLANNER_BASE = "planner_base";
    public static final String COMPONENT_NAME_PLANNER_DISCOVER = "planner_discover";
    public static final String COMPONENT_PARAMETER_NEED_REFRESH_DATA = "needs_refresh_data";
    public static final String COMPONENT_PARAMETER_FACET_ID = "facet_id";
    public static final String COMPONENT_PARAMETER_FACET_NAME = "facet_name";
    public static final String COMPONENT_PARAMETER_FACET_TYPE = "facet_type";
}
