/*
 * String keys shared with other modules: the result extras, and the planner base component name
 * used with its parameter.
 */
package com.melnofen.android.plannermyinterests;

public class PlannerMyInterestsModuleList {
    public static final String KEY_DISCOVER_NEEDS_REFRESH_DATA =  "needs_refresh_data";
    public static final String KEY_PLANNER_BASE_USER_PREFERENCE_UPDATED = "user_preference_updated";
    public static final String COMPONENT_NAME_PLANNER_BASE = "planner_base";
}
