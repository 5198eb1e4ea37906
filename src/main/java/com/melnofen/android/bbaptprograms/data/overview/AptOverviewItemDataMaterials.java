/*
 * A required-materials overview item that relies on the base defaults alone.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public class AptOverviewItemDataMaterials extends AptOverviewItemDataBase {
    public AptOverviewItemDataMaterials(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type) {
        super(type);
    }
}
