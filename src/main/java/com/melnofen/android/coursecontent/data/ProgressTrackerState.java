/*
 * Maps three progress states to the codes 0, 1 and 2. fromValue scans them in turn and falls back
 * to PROGRESS_NONE for an unknown code, so 7 gives PROGRESS_NONE.
 */
package com.melnofen.android.coursecontent.data;

public enum  ProgressTrackerState{
    PROGRESS_NONE(0), PROGRESS_STARTED(1), PROGRESS_COMPLETED(2);

    int mValue;
    ProgressTrackerState(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static ProgressTrackerState fromValue(int value) {
        for (ProgressTrackerState state : ProgressTrackerState.values()) {
            if (state.getValue() == value) {
                return state;
            }
        }

        return PROGRESS_NONE;
    }
}
