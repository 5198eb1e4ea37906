/*
 * Four module states coded 0 to 3. fromValue matches a code by scanning values() and falls back to
 * NONE for any unmatched code, such as -1 or 4.
 */
package com.melnofen.android.feature.conditionalavailability;

/**
 * Enumeration for different learning module state.
 */
public enum LearningModuleState {
    NONE(0),
    STARTED(1),
    COMPLETED(2),
    UNLOCKED(3);


    int mValue;

    LearningModuleState(int value)
    {
        mValue = value;
    }

    public static LearningModuleState fromValue(int value) {
        for(LearningModuleState sortType : LearningModuleState.values()) {
            if(sortType.getValue() == value) {
                return sortType;
            }
        }
        return NONE;
    }

    public int getValue(){
        return mValue;
    }


}
