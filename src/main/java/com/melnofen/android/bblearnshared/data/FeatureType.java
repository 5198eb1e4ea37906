package com.melnofen.android.bblearnshared.data;

/**
 * Enumeration of feature types.
 *
 * A feature is a functional unit that performs one or more specific tasks.
 * For this application, tasks fall into categories that define what
 * type of feature it is.
 */
public enum FeatureType {

    /**
     * Used for features that support our Stream of Events.
     */
    STREAM,

    /**
     * Used for features that support our Course rosters.
     */
    COURSES,

    /**
     * Used for features that support our Grades.
     */
    GRADES,

    /**
     * Used for features that support our Profile.
     */
    PROFILE,

    /**
     * Used for features that support our Calendar.
     */
    CALENDAR,

    PROGRAMS,

    /**
     * Used for features that support the demo data picker.
     */
    DEMO_DATA_PICKER,

    /**
     * Used for features that support our Assessments.
     */
    ASSESSMENTS,

    /**
     * Used for features that support the Collaborate integration.
     */
    COLLABORATE,

    /**
     * Used for features that support the Planner.
     */
    PLANNER,

    /**
     * Used for features that support the Gradebook.
     */
    GRADEBOOK,

    /**
     * The second stage of the academic planning features: program milestones and salary
     * overviews.
     */
    APT_MILE_STONE_II,
}
