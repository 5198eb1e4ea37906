/*
 * Lists the student-loan options with fixed indexes: QUESTION is 0, and each index equals the
 * constant's ordinal.
 */
package com.melnofen.android.bbplanner.personalinfo.data;

/**
 * type:0 question
 * type:1-5 No loans、Confident、Fine、Confused、Overwhelmed
 */
public enum StudentLoanSwipeData$DataType {
    QUESTION(0),
    NO_LOANS(1),
    CONFIDENT(2),
    FINE(3),
    CONFUSED(4),
    OVERWHELMED(5);

    final int value;

    StudentLoanSwipeData$DataType(int value) {
        this.value = value;
    }

    public int index() {
        return value;
    }
}
