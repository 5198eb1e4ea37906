/*
 * Names the three question categories that a PersonalInfoData set can hold.
 */
package com.melnofen.android.bbplanner.personalinfo.data;

public enum PersonalInfoData$DataType {
    SCHOOL_TYPE,
    TIME_IN_SCHOOL,
    STUDENT_LOAN
}
