package com.melnofen.mobile.android.bbfoundation.data.coursecontent;

/**
 * Whether a folder's items must be loaded in detail before they show; the values are the SDK's
 * LearningModuleNeedLoadDetailState values, and ordinals equal values.
 */
public enum NeedLoadDetailState {
    NO(0),
    YES(1),
    UNKNOWN(2);

    int mValue;

    NeedLoadDetailState(int value){
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any code outside 0 to 2 gives UNKNOWN.
     */
    public static NeedLoadDetailState fromValue(int value){
        for(NeedLoadDetailState i : NeedLoadDetailState.values()){
            if(i.mValue == value){
                return i;
            }
        }
        return UNKNOWN;
    }
}
