/*
 * Four criteria kinds with int codes 0 to 3. fromValue finds the constant by a linear scan and
 * returns PRE_CONTENT for any code outside that range, e.g. 7.
 */
package com.melnofen.android.feature.conditionalavailability;

public enum LearningModuleCriteriaType {
    DATE_RANGE(0),
    GRADE_RANGE(1),
    GRADE_RANGE_PERCENTAGE(2),
    PRE_CONTENT(3);

    int mValue;

    LearningModuleCriteriaType(int value)
    {
        mValue = value;
    }

    public static LearningModuleCriteriaType fromValue(int value) {
        for(LearningModuleCriteriaType sortType : LearningModuleCriteriaType.values()) {
            if(sortType.getValue() == value) {
                return sortType;
            }
        }
        return PRE_CONTENT;
    }

    public int getValue(){
        return mValue;
    }


}
