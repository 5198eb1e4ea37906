package com.melnofen.android.feature.conditionalavailability;

/**
 * Enumeration for the state of the current available item in a learning module.
 */
public enum LMCurrentAvailableItemState {
    AVAILABLE(0),
    PROGRESS(1),
    COMPLETED(2);


    int mValue;

    LMCurrentAvailableItemState(int value)
    {
        mValue = value;
    }

    /**
     * This maps a stored int back to a state. Unknown values yield AVAILABLE rather than null or
     * an exception.
     */
    public static LMCurrentAvailableItemState fromValue(int value) {
        for(LMCurrentAvailableItemState sortType : LMCurrentAvailableItemState.values()) {
            if(sortType.getValue() == value) {
                return sortType;
            }
        }
        return AVAILABLE;
    }

    public int getValue(){
        return mValue;
    }

}
