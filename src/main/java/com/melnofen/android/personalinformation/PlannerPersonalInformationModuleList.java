/*
 * Holds one string constant used as a component name.
 */
package com.melnofen.android.personalinformation;

public class PlannerPersonalInformationModuleList {

    public static final String COMPONENT_NAME_PLANNER_MY_INTERESTS = "planner_my_interests_ftue";
}
