/*
 * Lists availability states with integer codes 0 to 5 and maps a code back to its state.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent;

public enum StateType {
    NORMAL(0),
    HIDDEN(1),
    NOT_AVAILABLE_TOO_EARLY(2),
    NOT_AVAILABLE_TOO_LATE(3),
    CONDITIONAL_AVAILABILITY_VISIBLE(4),
    CONDITIONAL_AVAILABILITY_HIDDEN(5);

    int mValue;

    StateType(int value){
        mValue = value;
    }

    public static StateType fromValue(int value){
        for(StateType i : StateType.values()){
            if(i.mValue == value){
                return i;
            }
        }
        // A code with no match, for example 6, returns null.
        return null;
    }

}
