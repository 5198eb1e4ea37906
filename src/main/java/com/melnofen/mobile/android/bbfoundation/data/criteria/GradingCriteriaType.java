package com.melnofen.mobile.android.bbfoundation.data.criteria;

/**
 * How a grading criterion scores its levels; the values are the SDK's GradeCriteriaType values.
 */
public enum GradingCriteriaType {
    NO_POINTS(0),
    POINTS(1),
    POINT_RANGE(2),
    PERCENTAGE(3),
    PERCENTAGE_RANGE(4);

    int mValue;

    GradingCriteriaType(int value){
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any value outside 0 to 4 gives NO_POINTS.
     */
    public static GradingCriteriaType getTypeFromValue(int value){
        for(GradingCriteriaType i : GradingCriteriaType.values()){
            if(i.mValue == value){
                return i;
            }
        }
        return NO_POINTS;
    }
}
