package com.melnofen.android.favoritelist;

/**
 * Component names used as navigation targets, and the parameter keys passed to the discover page.
 */
public class FavoriteListModuleList {

    // The modules this one depends on - add one here per depended module

    public static final String COMPONENT_NAME_PLANNER_DISCOVER = "planner_discover";
    public static final String COMPONENT_NAME_PLANNER_BASE = "planner_base";

    public static final String COMPONENT_PARAMETER_FACET_ID = "facet_id";
    public static final String COMPONENT_PARAMETER_FACET_TYPE = "facet_type";
    public static final String COMPONENT_PARAMETER_FACET_NAME = "facet_name";
}
