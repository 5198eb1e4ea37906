/*
 * Names the ways a program group can be classified, each with a numeric value; fromValue, called
 * on any constant, returns the matching one or null.
 */
package com.melnofen.android.plannerprogramlist.data;

public enum GroupType {
    PROVIDER_MODE(0),
    DEGREE(1),
    UNSPECIFIED(2);

    int mValue;

    GroupType(int mValue) {
        this.mValue = mValue;
    }

    public int value() {
        return this.mValue;
    }

    public GroupType fromValue(int value) {
        for (GroupType groupType : GroupType.values()) {
            if (groupType.value() == value) return groupType;
        }
        return null;
    }
}
