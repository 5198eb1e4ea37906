/*
 * Names the two orders a program list can be sorted by, each with a value equal to its ordinal;
 * fromValue returns the matching constant or null.
 */
package com.melnofen.android.plannerprogramlist.data;

public enum SortType {
    DEPARTMENT(0),
    ALPHABETICAL(1);

    int mValue;

    SortType(int mValue) {
        this.mValue = mValue;
    }

    public int value() {
        return this.mValue;
    }

    public SortType fromValue(int value) {
        for (SortType sortType : SortType.values()) {
            if (sortType.value() == value) return sortType;
        }
        return null;
    }
}
