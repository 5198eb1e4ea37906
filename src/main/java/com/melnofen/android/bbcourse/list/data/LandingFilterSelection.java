/*
 * Immutable pair of a chosen filter position and an apiUpdateRequired flag, both set once in the
 * constructor and read through plain getters.
 */
package com.melnofen.android.bbcourse.list.data;

public class LandingFilterSelection {
    public final int filterPosition;
    public final boolean apiUpdateRequired;

    public LandingFilterSelection(int filterPosition, boolean apiUpdateRequired) {
        this.filterPosition = filterPosition;
        this.apiUpdateRequired = apiUpdateRequired;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    public boolean isApiUpdateRequired() {
        return apiUpdateRequired;
    }
}
