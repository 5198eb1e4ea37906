/*
 * Lists the school-type options with fixed indexes: QUESTION is 0 and each index equals the
 * constant's ordinal, which the parcel code relies on.
 */
package com.melnofen.android.bbplanner.personalinfo.data;

/**
 * type:0 question
 * type:1-4 Technical Trades、Community College、Public University、Private University
 */
public enum SchoolSwipeData$DataType {
    QUESTION(0),
    TECHNICAL_TRADE(1),
    COMMUNITY_COLLEGE(2),
    PUBLIC_UNIVERSITY(3),
    PRIVATE_UNIVERSITY(4);

    final int value;

    SchoolSwipeData$DataType(int value) {
        this.value = value;
    }

    public int index() {
        return value;
    }
}
