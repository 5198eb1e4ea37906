/*
 * Lists the time-in-school options with fixed indexes: QUESTION is 0, and each index equals the
 * constant's ordinal.
 */
package com.melnofen.android.bbplanner.personalinfo.data;

/**
 * type:0 question
 * type:1-5 No Major、Thrilled、Happy、Satisfied、Unhappy
 */
public enum TimeInSwipeData$DataType {
    QUESTION(0),
    NO_MAJOR(1),
    THRILLED(2),
    HAPPY(3),
    SATISFIED(4),
    UNHAPPY(5);

    final int value;

    TimeInSwipeData$DataType(int value) {
        this.value = value;
    }

    public int index() {
        return value;
    }
}
