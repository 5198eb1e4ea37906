/*
 * Three progress states, each tied to an int code, with a lookup that maps a code back to its
 * state.
 */
package com.melnofen.mobile.android.bbkit.data;

public enum ProgressTrackerState {
    PROGRESS_NONE(0),
    PROGRESS_STARTED(1),
    PROGRESS_COMPLETED(2);

    ProgressTrackerState(int val) {
        mValue = val;
    }

    int mValue;

    public int getValue() {
        return mValue;
    }

    /**
     * Linear search over values(); an unknown code such as 5 or -1 returns PROGRESS_NONE instead
     * of failing.
     */
    public static ProgressTrackerState fromValue(int val) {
        for(ProgressTrackerState t : values()){
            if(t.getValue() == val){
                return t;
            }
        }
        return PROGRESS_NONE;
    }
}
