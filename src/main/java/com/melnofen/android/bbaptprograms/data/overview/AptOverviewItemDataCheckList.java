/*
 * A checklist overview item that adds nothing to the base defaults.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public class AptOverviewItemDataCheckList extends AptOverviewItemDataBase {
    public AptOverviewItemDataCheckList(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type) {
        super(type);
    }
}
