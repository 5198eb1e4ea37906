/*
 * Two visibility levels, each tied to an int code. fromValue scans the constants for a matching
 * code and treats any unknown code as PARTIALLY_VISIBLE.
 */
package com.melnofen.android.feature.conditionalavailability;

public enum ConditionAvailableVisibility {
    VISIBLE(0),
    PARTIALLY_VISIBLE(1);


    int mValue;

    ConditionAvailableVisibility(int value)
    {
        mValue = value;
    }

    public static ConditionAvailableVisibility fromValue(int value) {
        for(ConditionAvailableVisibility sortType : ConditionAvailableVisibility.values()) {
            if(sortType.getValue() == value) {
                return sortType;
            }
        }
        return PARTIALLY_VISIBLE;
    }

    public int getValue(){
        return mValue;
    }



}
