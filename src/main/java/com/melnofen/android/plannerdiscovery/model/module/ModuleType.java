package com.melnofen.android.plannerdiscovery.model.module;

/**
 *  Enumeration of module types which are used to describe the different kinds of module data.
 *  Generally there is a module class per module type.
 *
 */
public enum ModuleType {
    /**
     * Data module for career highlight card
     */
    CAREER,
    /**
     * Data module for people card
     */
    PEOPLE,
    /**
     * Data module for skill list
     */
    SKILL,
    /**
     * Data module for major highlight card
     */
    MAJOR,
    /**
     * Data module for job list
     */
    JOB,
    /**
     * Data module for demand list
     */
    DEMAND,
    /**
     * Data module for salary data
     */
    SALARY,
    /**
     * Data module for program list in the similar career section on the career detail page
     */
    PROGRAM,
    /**
     * Data module for Career list on the program detail page
     */
    CAREER_HIGHLIGHT,
    /**
     * Data module for program list on the program highlight detail page
     */
    PROGRAM_HIGHLIGHT
}
