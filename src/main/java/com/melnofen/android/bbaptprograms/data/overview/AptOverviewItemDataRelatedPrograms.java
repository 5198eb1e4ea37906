/*
 * A related-programs overview item that relies on the base defaults alone.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public class AptOverviewItemDataRelatedPrograms extends AptOverviewItemDataBase {
    public AptOverviewItemDataRelatedPrograms(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type) {
        super(type);
    }
}
