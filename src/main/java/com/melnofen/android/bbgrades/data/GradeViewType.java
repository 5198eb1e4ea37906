/*
 * The three row kinds a GradeSubItem can report; GRADE_TITLE is its default.
 */
package com.melnofen.android.bbgrades.data;

public enum GradeViewType {

    GRADE_TITLE,
    GRADE_DATA,
    GRADE_INS_DATA
}
