package com.melnofen.android.plannerbase;

/**
 * Component names and parameter keys used to build component URIs, as PoweredByTransitionActivity
 * does for content_attribution.
 */
public class PlannerBaseModuleList {
    /**
     * Component name: @planner_discover
     * functionality: Base on career
     * mandatory parameter: facet_id (String), facet_type (String), facet_name
     */
    public static final String COMPONENT_NAME_DISCOVER = "planner_discover";
    // Parameter of @planner_discover
    public static final String DISCOVER_PARAMETER_BASE_ON_NAME = "facet_name";
    // Parameter of @planner_discover
    public static final String DISCOVER_PARAMETER_BASE_ON_TYPE = "facet_type";
    // Parameter of @planner_discover
    public static final String DISCOVER_PARAMETER_BASE_ON_ID = "facet_id";

    /**
     * Component name: @planner_contact_advisor
     * functionality: Contact advisor via email
     * optional parameter: email_subject, email_body
     */
    public static final String COMPONENT_NAME_CONTACT_ADVISOR = "planner_contact_advisor";
    /**
     * Optional parameters of planner_contact_advisor.
     */
    public static final String CONTACT_ADVISOR_PARAMETER_EMAIL_SUBJECT = "email_subject";
    public static final String CONTACT_ADVISOR_PARAMETER_EMAIL_BODY = "email_body";

    /**
     * Component name: @planner_favorite_list
     * functionality: open favorite list page
     * parameter: no parameter as of now
     */
    public static final String COMPONENT_NAME_FAVORITE_LIST = "planner_favorite_list";

    /**
     * Component name: @planner_program_list
     * functionality: Browser programs
     */
    public static final String COMPONENT_NAME_PROGRAM_LIST = "planner_program_list";

    /**
     * Component name: @planner_personal_information_ftue
     * functionality: Initialize user interests
     * no parameter as of now
     */
    public static final String COMPONENT_NAME_FTUE = "planner_personal_information_ftue";

    /**
     * Component name: @planner_my_interests_update
     * functionality: update interests
     * no parameter as of now
     */
    public static final String COMPONENT_NAME_UPDATE_INTERESTS = "planner_my_interests_update";

    /**
     * Component name: @content_attribution
     * functionality: Show legal information, including Burning Glass and Roadtrip Nation
     * mandatory parameter: attribution_name
     */
    public static final String COMPONENT_NAME_CONTENT_ATTRIBUTION = "content_attribution";
    /**
     * Required parameter key of content_attribution.
     */
    public static final String CONTENT_ATTRIBUTION_PARAMETER_NAME = "attribution_name";
    /**
     * These values are also the id part of the powered-by URI matched in
     * PoweredByTransitionActivity. Changing them changes which URIs it accepts.
     */
    public static final String CONTENT_ATTRIBUTION_PARAMETER_NAME_VALUE_ROADTRIP_NATION = "ROADTRIP_NATION";
    public static final String CONTENT_ATTRIBUTION_PARAMETER_NAME_VALUE_BURNING_GLASS = "BURNING_GLASS";
}
