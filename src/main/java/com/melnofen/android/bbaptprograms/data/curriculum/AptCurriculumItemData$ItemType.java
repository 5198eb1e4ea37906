/*
 * Curriculum item kinds, whose ordinals are what AptCurriculumItemData writes to parcels.
 */
package com.melnofen.android.bbaptprograms.data.curriculum;

public enum AptCurriculumItemData$ItemType
{

    CATEGORY,
    COURSE,
    REQUIREMENT_ELECTIVE_1_2,
    REQUIREMENT_ELECTIVE_X_Y,
    GENERAL_ELECTIVE
}
