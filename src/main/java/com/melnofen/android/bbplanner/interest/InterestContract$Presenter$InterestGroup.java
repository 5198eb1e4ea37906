/*
 * Names the three option groups the interest page shows.
 */
package com.melnofen.android.bbplanner.interest;

public enum InterestContract$Presenter$InterestGroup {
    /**
     * The fragment reads presenter state at each constant's ordinal. Reordering these constants
     * changes which slot of mSelectedOptionIds each group reads.
     */
    FOUNDATION,
    INTEREST_A,
    INTEREST_B;
}
