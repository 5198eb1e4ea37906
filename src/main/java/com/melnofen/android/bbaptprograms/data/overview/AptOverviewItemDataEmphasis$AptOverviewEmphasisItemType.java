/*
 * Maps title and data rows to the two emphasis sub-type values by ordinal, so TITLE gives 4 and
 * DATA gives 5; reordering the constants changes this mapping.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public enum AptOverviewItemDataEmphasis$AptOverviewEmphasisItemType{
    PROGRAMS_OVERVIEW_EMPHASIS_ITEM_TITLE,
    PROGRAMS_OVERVIEW_EMPHASIS_ITEM_DATA;

    public int value(){
        return AptOverviewItemDataBase$AptProgramsProgramOverviewItemType.OTHER_AREAS_OF_EMPHASIS.getValues()[this.ordinal()];
    }
}
